package com.solvinix.mainapp.websocket.data

/** The socket's push_session_title_change body: the title the server gave a session. */
data class AIChatTitleData(
    val session_id: String = "",
    val session_title: String = ""
)
