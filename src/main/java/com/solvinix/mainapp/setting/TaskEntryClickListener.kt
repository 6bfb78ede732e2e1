/*
 * Click handler that sends signed-out users to login and signed-in users through the account check
 * to the sign-in screen.
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class TaskEntryClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The login test runs first, so check(true) is reached only for signed-in users.
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            // Mirrors SignInEntryClickListener: sign-in opens only when check(true) passes;
            // otherwise nothing happens.
            if (AppContext.accountChecker().check(true)) {
                fragment.mMainNavigator.openSignIn()
            }
        }
    }
}
