/*
 * Fills a confirm dialog for when voice cannot be used, with a title, a message pointing to the
 * recording permission in system settings, and a positive button.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2

internal object VoicePermissionDialogSetup : (ConfirmDialog2) -> Unit {
    override fun invoke(d: ConfirmDialog2) {
        d.setTitle("无法使用语音")
        d.setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        d.setPositiveText("去开启")
        // The dialog's context must be an AppCompatActivity, or this cast throws
        // ClassCastException when the button is clicked.
        d.setPositiveClick { NotificationsUtils.openSetScreen(d.context as AppCompatActivity) }
    }
}
