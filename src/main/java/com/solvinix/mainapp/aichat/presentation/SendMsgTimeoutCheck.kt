/*
 * Waits out a send and then, if the coroutine scope is still active, reports failure and resets
 * the fragment's sending state.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtils2
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.sendMsgTimeoutCheck(fragment: AIChatFragment) {
    delay(fragment.sessionTimeout)
    if (!isActive) return
    // Each extra wait runs only if still sending. With sessionTimeout 10s and sending never
    // ending, the waits are 10+10+10+20, so 50s in all.
    if (fragment.isSending) {
        delay(fragment.sessionTimeout)
    }
    if (fragment.isSending) {
        delay(fragment.sessionTimeout)
    }
    if (fragment.isSending) {
        delay(fragment.sessionTimeout * 2)
    }
    // This runs whenever the scope survives the waits, whatever isSending is. Cancelling the
    // scope, including during a delay, is what skips the failure report.
    if (isActive) {
        ToastUtils2.show("发送失败")
        GravityEngineSDKUtil.trackAnswerFailed(fragment.modelName, 0)
        fragment.onStreamDone()
        fragment.updateSendingState()
    }

}
