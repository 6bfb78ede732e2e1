/*
 * Fills a ConfirmDialog2 with a title and message saying calendar permission is needed. Its
 * positive button gets a listener that reaches back through this object's callback to open the
 * system settings screen.
 */
package com.solvinix.mainapp.signin.presentation

import com.app.base.widget.dialog.ConfirmDialog2

class CalendarPermissionDialogSetup(val callback: CalendarPermissionCallback) : (ConfirmDialog2) -> Unit {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitleText("无法添加提醒")
        dialog.setMessageText("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"日历权限\" ")
        dialog.setPositiveText("去开启")
        dialog.setPositiveListener(OpenNotificationSettingsListener(this))
    }
}
