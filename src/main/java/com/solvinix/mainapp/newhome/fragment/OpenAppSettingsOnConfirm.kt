/*
 * Confirm action for a ConfirmDialog2: on invoke it casts the bound dialog's context to
 * AppCompatActivity and opens the settings screen through NotificationsUtils, ignoring the Dialog
 * argument.
 */
package com.solvinix.mainapp.newhome.fragment

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.ConfirmDialog2

/**
 * 匿名 Lambda 实现类
 * 实现了 (Dialog) -> Unit 接口
 */
internal class OpenAppSettingsOnConfirm(
    private val dialog: ConfirmDialog2,
) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        val activity = dialog.context as AppCompatActivity
        NotificationsUtils.openSetScreen(activity)
    }
}
