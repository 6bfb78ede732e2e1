/*
 * Confirm action for the sign-in dialog: it opens login when no user is logged in and the sign-in
 * page otherwise.
 */
package com.solvinix.mainapp.setting

import com.app.base.AppContext

internal class SignInConfirmAction(private val fragment: UserCenterFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.apply {
            when {
                !AppContext.get().userLogined() -> mMainNavigator.openLogin()
                else -> mMainNavigator.openSignIn()
            }
        }
    }

}
