/*
 * Assistant chat page that sends a preset message, read through a string property delegate keyed
 * ai_chat_data_auto_send_msg, as soon as its view is prepared; all other chat behaviour comes from
 * the parent fragment.
 */
package com.solvinix.mainapp.aichat.presentation.creator

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.tools.PropertyDelegates
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreatorChatFragment : Hilt_CreatorChatFragment() {

    private val autoSendMsgDelegate = PropertyDelegates.stringProperty("ai_chat_data_auto_send_msg")
    private val autoSendMsg by autoSendMsgDelegate

    override fun getPageName(): String = "assistantChatPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        sendMessage(autoSendMsg.orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
