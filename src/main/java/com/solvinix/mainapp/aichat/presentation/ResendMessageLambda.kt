/*
 * Gives a message callback that resends the message's content through the fragment, then clears
 * the input box if the fragment's view still exists.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.EditText
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.main.R

class ResendMessageLambda(private val fragment: AIChatFragment) : (Message) -> Unit {
    override fun invoke(message: Message) {
        val currentMessage = message.content
        fragment.resendMsg(currentMessage)
        fragment.view?.findViewById<EditText?>(R.id.etInputMsg)?.let { editText ->
            editText.setText("")
        }
    }
}
