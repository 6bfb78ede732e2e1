/*
 * Dismiss listener that shows the chat activity's first-use guide whenever the dialog closes,
 * however it closes.
 */
package com.solvinix.mainapp.aichat

import android.content.DialogInterface

/**
 * 弹窗取消监听事件
 */
internal class AIChatDismissListener(private val activity: AIChatActivity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        activity.showFirstGuide()
    }
}
