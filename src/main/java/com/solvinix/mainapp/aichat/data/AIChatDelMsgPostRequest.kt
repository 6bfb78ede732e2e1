package com.solvinix.mainapp.aichat.data

/**
 * AIChatDelMsgPostRequest
 */
data class AIChatDelMsgPostRequest(
    val del_all: Boolean = false,
    val msg_ids: MutableList<String>,
)
