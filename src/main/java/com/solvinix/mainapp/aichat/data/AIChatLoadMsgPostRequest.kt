package com.solvinix.mainapp.aichat.data

/**
 * AIChatLoadMsgPostRequest
 */
data class AIChatLoadMsgPostRequest(
    val session_id:String,
    val cursor:String,
    val limit: Int,
)
