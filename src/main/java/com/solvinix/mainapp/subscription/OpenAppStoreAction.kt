/*
 * Stateless object that opens the app store from whichever activity AndroidUiUtils reports as
 * topmost when invoked.
 */
package com.solvinix.mainapp.subscription

import cn.gravity.android.AndroidUiUtils
import com.app.base.utils.AppStoreUtils

/** Anonymous Function0: `{ AppStoreUtils().openAppStore(AndroidUiUtils.topActivity()) }`. Extracted from showGuidePraiseDialog. */
internal object OpenAppStoreAction : () -> Unit {
    override fun invoke() {
        // A new AppStoreUtils is created on every call.
        AppStoreUtils().openAppStore(AndroidUiUtils.topActivity())
    }
}
