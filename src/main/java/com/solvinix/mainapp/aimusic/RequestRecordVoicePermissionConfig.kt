/*
 * Sets up a ConfirmDialog2 for the recording permission prompt with a title, a two-line message
 * and a positive label. Its positive button opens the settings screen through NotificationsUtils.
 */
package com.solvinix.mainapp.aimusic

import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2

@Suppress("NAME_SHADOWING")
internal object RequestRecordVoicePermissionConfig : (ConfirmDialog2) -> Unit {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitleText("无法使用路音")
        dialog.setContent("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        dialog.setPositiveText("去开启")
        dialog.setPositiveClickListener {
            // The cast requires the dialog's context to be an AppCompatActivity; any other context
            // throws ClassCastException.
            NotificationsUtils.openSetScreen(dialog.context as AppCompatActivity)
        }
    }
}
