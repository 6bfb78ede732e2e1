/*
 * Scrolls the chat to the bottom after a 200 ms suspension, which is skipped if the coroutine is
 * cancelled first.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay

internal suspend fun scrollAfterDelay(fragment: AIChatFragment) {
    delay(200)
    fragment.scrollToBottom()
}
