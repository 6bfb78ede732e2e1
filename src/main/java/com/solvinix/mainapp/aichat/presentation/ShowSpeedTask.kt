/*
 * Waits the given number of milliseconds, then shows the speed view only if the fragment is still
 * valid and sending; any exception is logged.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay
import logging.core.Logger

internal suspend fun showSpeedTask(fragment: AIChatFragment, waitingShowTime: Long) {
    delay(waitingShowTime)
    try {
        if (fragment.isInvalid() || !fragment.isSending) return
        fragment.showSpeedView(true)
    } catch (e: Exception) {
        Logger.error("error: ${e}")
    }
}
