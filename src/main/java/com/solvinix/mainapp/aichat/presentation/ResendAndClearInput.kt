/*
 * Resends a message by passing its content to the fragment's send path, then empties the input
 * field.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.EditText
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.main.R

class ResendAndClearInput(
    private val handler: AIChatFragmentInputHandler,

    ) : Function1<Message, Unit?> {

    /**
     * Returns null when the fragment has no view or the field isn't found, and Unit otherwise.
     */
    override fun invoke(message: Message): Unit? {
        return sendMessageClick(message)

    }

    private fun sendMessageClick(message: Message): Unit? {
        val contentMessage = message.content
        handler.fragment.sendMessage(contentMessage)

        // Clear the input after sending; yields null when the view is gone
        return handler.fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText("")
    }


}
