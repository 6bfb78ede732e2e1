/*
 * Waits two seconds, then toasts that the chat messages were refreshed.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtils2
import kotlinx.coroutines.delay

internal suspend fun showRefreshSuccessToast() {
    delay(2000)
    ToastUtils2.show("已成功将聊天消息刷新")
}
