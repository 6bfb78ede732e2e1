/*
 * Hilt-injected chat screen that reads a session id and a boolean flag from its arguments and
 * hands both to the base class before the base view setup runs.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryChatFragment : Hilt_HistoryChatFragment() {

    override fun getPageName(): String = "chatPage"

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        val sessionId =
            arguments?.getString("ai_chat_data_session_id") ?: ""
        this.sessionId = sessionId
        val agentKey = arguments?.getBoolean("ai_chat_data_public_state")?:false
        isPublic = agentKey

        // The arguments are applied first so the base setup sees them. A missing id becomes an
        // empty string and a missing flag becomes false.
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
