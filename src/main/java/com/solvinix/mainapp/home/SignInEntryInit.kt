/*
 * Sets up the home sign-in entry from today's sign-in data. It attaches the open and close click
 * handlers, each given this init so they can reach the activity.
 */
package com.solvinix.mainapp.home

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.data.SignInTodayData

internal class SignInEntryInit(val activity: HomeActivity) : (SignInTodayData) -> Unit {
    override fun invoke(data: SignInTodayData) {
        // When sign_day is 0 or less, nothing here runs: the container keeps its current
        // visibility and no click handlers are attached.
        if (data.sign_day > 0) {
            // The entry is visible unless status is 1. For example, status 0 shows it and status 1
            // hides it.
            activity.findViewById<ConstraintLayout>(R.id.containerSignInEntry).setVisible(
                data.status != 1
            )
            activity.findViewById<ImageView>(R.id.ivSignInEntry).setOnClick(
                SignInEntryClick(this)
            )
            activity.findViewById<ImageView>(R.id.ivCloseSignInEntry).setOnClick(
                SignInEntryCloseClick(this)
            )
        }
    }
}
