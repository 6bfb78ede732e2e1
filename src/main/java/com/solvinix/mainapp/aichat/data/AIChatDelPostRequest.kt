package com.solvinix.mainapp.aichat.data

/**
 * AIChatDelPostRequest
 */
data class AIChatDelPostRequest(
    val session_id: String,
)
