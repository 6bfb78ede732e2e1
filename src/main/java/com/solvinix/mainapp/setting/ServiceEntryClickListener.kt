/*
 * Click handler that sends signed-out users to login and signed-in users to the fragment's
 * customer-service screen.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class ServiceEntryClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            fragment.openCustomerService()
        }
    }
}
