package com.solvinix.mainapp.newhome.fragment

import com.app.base.widget.dialog.ConfirmDialog2
import com.blankj.utilcode.util.PermissionUtils

/**
 * Fills the prompt shown once the record permission was refused again: it leads to the app's
 * system settings, where the permission can be turned on.
 */
internal class RequestPermissionSettingsCallback private constructor() : (ConfirmDialog2) -> Unit {

    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitle("权限提醒")
        dialog.setMessage("语音对话需要录音权限，请前往系统设置中开启")
        dialog.setPositiveText("去设置")
        dialog.setOnPositiveClick { PermissionUtils.launchAppDetailsSettings() }
    }

    companion object {
        @JvmStatic
        val instance = RequestPermissionSettingsCallback()
    }
}
