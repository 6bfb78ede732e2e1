/*
 * Pauses the calling coroutine for 100 ms, then saves the held message through the fragment's chat
 * view model.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.data.MessageData
import kotlinx.coroutines.delay

class ContentMessageSaver3(
    private val contentMsg: Message,
    private val adapter: AIChatAdapter,
    private val fragment: AIChatFragment,
    private val data: MessageData
) {

    suspend fun run() {
        // Cancelling the caller during this delay throws before the save runs.
        delay(100)
        fragment.chatViewModel.saveMessageToDB(contentMsg)

    }

}
