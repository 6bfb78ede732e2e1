/*
 * After a 100 ms suspend, this refreshes the fragment's chat list and then its gift count.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay

class AIChatRefreshAfterDelay(
    private val handler: AIChatFragmentRefreshHandler
) {
    suspend fun run() {
        delay(100)
        handler.fragment.refreshChatList()
        handler.fragment.refreshGiftCount()
    }
}
