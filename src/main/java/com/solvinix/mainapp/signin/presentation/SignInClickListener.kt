/*
 * Click handler for the sign-in button. Only when the account login check passes does it show
 * loading and ask the view model to sign in, with the result going to SignInResultListener.
 */
package com.solvinix.mainapp.signin.presentation

import android.view.View
import app.log.Logger
import com.app.base.AppContext

class SignInClickListener(private val fragment: SignInHomeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        try {
            if (AppContext.accountManager().checkLogin(true)) {
                fragment.showLoading()
                fragment.viewModel.signIn(SignInResultListener(fragment))
            }
        }
        catch (e: java.lang.Exception) {
            // Exceptions are logged and swallowed so a failing click does not crash the screen.
            Logger.error("error: $e")
        }
    }
}
