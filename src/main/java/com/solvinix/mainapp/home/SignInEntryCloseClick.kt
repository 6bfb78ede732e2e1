/*
 * Handles the close button on the home sign-in entry. It hides the entry's container and stores
 * true under "show_sign_in_home_entry".
 */
package com.solvinix.mainapp.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.hide
import com.app.base.AppContext
import com.solvinix.mainapp.main.R

internal class SignInEntryCloseClick(private val dialogInit: SignInEntryInit) : (View) -> Unit {
    override fun invoke(v: View) {
        dialogInit.activity.findViewById<ConstraintLayout>(R.id.containerSignInEntry).hide()
        // The flag goes to stable storage, so it persists beyond this activity instance.
        AppContext.storageManager().stableStorage().putBoolean(
            "show_sign_in_home_entry",
            true
        )
    }
}
