/*
 * Fills a ConfirmDialog2 with a fixed title, message and positive-button text.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.app.base.widget.dialog.ConfirmDialog2

internal object RecordPermissionDialogSetup : Function1<ConfirmDialog2, Unit> {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitle("无法使用路音")
        dialog.setContent("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        dialog.setPositiveText("去开启")
        // The dialog itself is passed so the handler can reach its context.
        dialog.setOnPositiveClick(OpenSettingsOnPositive(dialog))
    }
}
