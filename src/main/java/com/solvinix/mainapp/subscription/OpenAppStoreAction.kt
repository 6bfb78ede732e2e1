package com.solvinix.mainapp.subscription

import cn.gravity.android.l
import com.app.base.utils.AppStoreUtils

/** Anonymous Function0: `{ AppStoreUtils().openAppStore(l.p0()) }`. Extracted from showGuidePraiseDialog. */
internal object OpenAppStoreAction : () -> Unit {
    /**
     * A new AppStoreUtils is made on each call, since the object keeps no state.
     */
    override fun invoke() {
        AppStoreUtils().openAppStore(l.p0())
    }
}
