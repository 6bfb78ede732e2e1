/*
 * Click handler for the retail entry that picks one of three destinations from login state and the
 * fragment's sale settings.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class RetailEntryClick(
        private val fragment: UserCenterFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.apply {
            when {
                !AppContext.get().userLogined() -> mMainNavigator.openLogin()
                // A logged-in user with noSaleLevel and myIncomeOpen false gets the same proxy
                // page as ProxyEntryClick; everyone else gets retailUrlNew.
                noSaleLevel && !config.profile.myIncomeOpen ->
                    mMainNavigator.openPImg(config.profile.proxylUrlNew, true)
                else -> mMainNavigator.openPImg(config.profile.retailUrlNew)
            }
        }
    }

}
