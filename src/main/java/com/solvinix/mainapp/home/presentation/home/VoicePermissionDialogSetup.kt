/*
 * Sets up a ConfirmDialog2 that says voice cannot be used and suggests enabling the record
 * permission, with a positive button that opens the settings screen through NotificationsUtils.
 */
package com.solvinix.mainapp.home.presentation.home

import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2

internal object VoicePermissionDialogSetup : (ConfirmDialog2) -> Unit {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitleText("无法使用语音")
        dialog.setContentText("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        dialog.setPositiveText("去开启")
        dialog.setOnPositiveClick {
            NotificationsUtils.openSetScreen(dialog.context as AppCompatActivity)
        }
    }
}
