package com.solvinix.mainapp.setting.customerservice.data

/**
 * Loads chat messages: [comparsion] > 0 asks for those newer than [latest_msg_ct], otherwise the
 * page of history at [cursor]; at most [limit].
 */
data class CSChatLoadMsgPostRequest(
    val comparsion: Int,
    val cursor: String,
    val latest_msg_ct: Long,
    val limit: Int
)
