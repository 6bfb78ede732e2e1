/*
 * Click handler that sends a signed-out user to login and a signed-in user to the fragment's
 * customer-service screen.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class AddTeacherServiceClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Same behaviour as ServiceEntryClickListener: login first, then customer service.
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            fragment.openCustomerService()
        }
    }
}
