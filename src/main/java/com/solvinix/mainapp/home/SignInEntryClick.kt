/*
 * Handles a tap on the sign-in entry image. Logged-in users open the sign-in page, and everyone
 * else is sent to login.
 */
package com.solvinix.mainapp.home

import android.view.View
import com.app.base.AppContext

internal class SignInEntryClick(private val dialogInit: SignInEntryInit) : (View) -> Unit {
    override fun invoke(v: View) {
        if (AppContext.appDataSource().userLogined()) {
            dialogInit.activity.mainNavigator.openSignIn()
        } else {
            dialogInit.activity.mainNavigator.openLogin()
        }
    }
}
