/*
 * Fills the chat adapter with stored messages and records the last message id, then notifies the
 * fragment and sets up its listeners.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.Message

internal fun applyLocalMessages(callback: LocalDataLoadCallback, data: List<Message>) {
    callback.fragment.chatAdapter?.setItems(data.toMutableList())
    // An empty list leaves lastMsgId unchanged, because last() would throw on it.
    if (data.isNotEmpty()) {
        callback.fragment.chatViewModel.lastMsgId = data.last().msg_id
    }
    callback.fragment.onMessagesSaved()
    callback.fragment.triggerSetupListeners()
}
