/*
 * Click handler that sends logged-out users to login and otherwise opens the profile's
 * proxylUrlNew page, passing true.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class ProxyEntryClick(
        private val fragment: UserCenterFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.apply {
            when {
                !AppContext.get().userLogined() -> mMainNavigator.openLogin()
                else -> mMainNavigator.openPImg(config.profile.proxylUrlNew, true)
            }
        }
    }
}
