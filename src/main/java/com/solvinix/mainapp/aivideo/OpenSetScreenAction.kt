/*
 * Dialog callback that dismisses the dialog, then opens the settings screen through
 * NotificationsUtils using the fragment's activity.
 */
package com.solvinix.mainapp.aivideo

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.app.base.utils.NotificationsUtils

internal class OpenSetScreenAction(
    private val fragment: Fragment
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // requireActivity throws IllegalStateException if the fragment is detached.
        NotificationsUtils.openSetScreen(this.fragment.requireActivity())
    }
}
