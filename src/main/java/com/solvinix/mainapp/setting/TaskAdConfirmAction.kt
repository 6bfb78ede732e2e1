/*
 * Confirm action for the task ad dialog; like SignInConfirmAction, it opens login for logged-out
 * users and the sign-in page otherwise.
 */
package com.solvinix.mainapp.setting

import com.app.base.AppContext

internal class TaskAdConfirmAction(private val fragment: UserCenterFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            when {
                !AppContext.get().userLogined() -> mMainNavigator.openLogin()
                else -> mMainNavigator.openSignIn()
            }
        }
    }

}
