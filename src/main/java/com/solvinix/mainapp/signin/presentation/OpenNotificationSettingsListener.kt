/*
 * When the dialog's positive button is pressed, opens the settings screen through
 * NotificationsUtils. It uses the activity of the fragment reached through the parent setup's
 * callback.
 */
package com.solvinix.mainapp.signin.presentation

import android.app.Dialog
import com.app.base.utils.NotificationsUtils

class OpenNotificationSettingsListener(private val parent: CalendarPermissionDialogSetup) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        NotificationsUtils.openSetScreen(parent.callback.host.fragment.requireActivity())
    }
}
