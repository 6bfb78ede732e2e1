/*
 * Routes a click on any view to the sign-in home activity's back-press handling.
 */
package com.solvinix.mainapp.signin

import android.view.View

internal class BackClickListener(private val activity: SignInHomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
