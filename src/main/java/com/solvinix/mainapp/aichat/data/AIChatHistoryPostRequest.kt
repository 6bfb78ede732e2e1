package com.solvinix.mainapp.aichat.data

/**
 * AIChatHistoryPostRequest
 */
data class AIChatHistoryPostRequest(
    val keyword: String = "",
    val cursor: String,
    val limit: Int,
)
