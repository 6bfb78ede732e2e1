package com.solvinix.mainapp.setting.customerservice.data

/** Sends [content] of [type] ("text") to customer service. */
data class CSChatSendMsgPostRequest(
    val content: String,
    val type: String
)
