/*
 * Fills in a ConfirmDialog2 shown when voice cannot be used: title, message, positive text, and an
 * OpenAppSettingsOnConfirm bound to that same dialog. The private constructor leaves the
 * companion's instance as the only one.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.widget.dialog.ConfirmDialog2

/**
 * 无法使用语音时的提示对话框配置
 */
internal class RecordPermissionDialogSetup private constructor() : (ConfirmDialog2) -> Unit {
    override fun invoke(it: ConfirmDialog2) {
        it.setTitle("无法使用语音")
        it.setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        it.setPositiveText("去开启")
        it.setOnConfirm(
            OpenAppSettingsOnConfirm(
                it
            )
        )
    }

    companion object {
        /**
         * 共享的单例实例
         */
        val instance: RecordPermissionDialogSetup = RecordPermissionDialogSetup()
    }
}
