package com.solvinix.mainapp.newhome.fragment

import com.app.base.widget.dialog.ConfirmDialog2
import com.blankj.utilcode.util.PermissionUtils

/**
 * The notice shown once the record permission was refused again: its confirm button opens the
 * app's settings page, where the permission can be granted.
 */
class RequestPermissionSettingsCallback private constructor() : (ConfirmDialog2) -> Unit {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setMessage("语音输入需要麦克风权限，请在设置中开启")
        dialog.setOnPositiveClick {
            it.dismiss()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    companion object {
        val instance = RequestPermissionSettingsCallback()
    }
}
