/*
 * Waits one second, then sends the message through the fragment again; cancelling during the wait
 * skips the send.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay

internal suspend fun resendAfterDelay(fragment: AIChatFragment, msg: String) {
    delay(1000L)
    fragment.sendMessage(msg)
}
