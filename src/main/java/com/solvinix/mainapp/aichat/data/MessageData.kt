/*
 * A page of Message items plus error code and text, extending PagingBase.
 */
package com.solvinix.mainapp.aichat.data

import com.app.base.data.api.PagingBase

data class MessageData(
    var last_msg_id: String = "",
    var latest_seq: Int = 0,
    var items: MutableList<Message> = arrayListOf(),
    var errorCode: Int = 0,
    var errorMsg: String = ""
) : PagingBase()
