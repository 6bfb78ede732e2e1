package com.solvinix.mainapp.aichat.data

/**
 * Body for chatCancel; session_id names the session to stop.
 */
data class AIChatCancelPostRequest(val session_id: String)
