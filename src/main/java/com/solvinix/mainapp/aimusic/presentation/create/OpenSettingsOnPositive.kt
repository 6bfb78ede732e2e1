/*
 * Positive-click handler that opens the system settings screen through NotificationsUtils, using
 * the dialog's own context.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2

internal class OpenSettingsOnPositive(
    private val dialog: ConfirmDialog2
) : Function1<Dialog, Unit> {
    override fun invoke(shown: Dialog) {
        // Throws ClassCastException if the dialog's context is not an AppCompatActivity.
        NotificationsUtils.openSetScreen(dialog.context as AppCompatActivity)
    }
}
