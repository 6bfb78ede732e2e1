package com.solvinix.mainapp.aichat.data

/**
 *
 * 用途：修改对话名
 */
data class AIChatModifyNamePostRequest(
    val session_id: String,
    val title: String,
)
