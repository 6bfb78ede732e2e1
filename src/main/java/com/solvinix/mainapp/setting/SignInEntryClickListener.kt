/*
 * Click handler that requires login, then opens sign-in only when the account checker accepts
 * check(true).
 */
package com.solvinix.mainapp.setting

import android.view.View
import com.app.base.AppContext

internal class SignInEntryClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!AppContext.accountManager().userLogined()) {
            fragment.mMainNavigator.openLogin()
        } else {
            // A failed check ends the click here with nothing opened by this handler.
            if (AppContext.accountChecker().check(true)) {
                fragment.mMainNavigator.openSignIn()
            }
        }
    }
}
