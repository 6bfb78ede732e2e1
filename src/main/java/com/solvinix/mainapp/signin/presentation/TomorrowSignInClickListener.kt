/*
 * Click handler for the tomorrow sign-in link. It requests read and write calendar permissions
 * from the hosting activity and passes the outcome to CalendarPermissionCallback.
 */
package com.solvinix.mainapp.signin.presentation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnovio.common.permission.PermissionHelper

class TomorrowSignInClickListener(val fragment: SignInHomeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The cast throws if the host activity is not an AppCompatActivity.
        val activity = fragment.requireActivity() as AppCompatActivity

        PermissionHelper.request(
            activity,
            arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"),
            CalendarPermissionCallback(this)
        )
    }
}
