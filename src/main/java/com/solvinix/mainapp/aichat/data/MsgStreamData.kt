/*
 * Holds one chunk of a streamed chat reply, with defaults so that any field absent from a payload
 * still gets a value.
 */
package com.solvinix.mainapp.aichat.data

import com.solvinix.mainapp.data.model.PayOnceInfo

/**
 * content_type starts as the common type, ret starts at 1 and remain_count starts at -1.
 */
data class MsgStreamData (
    val ct: Long = 0,
    val content: String = "",
    val draw_content: DrawContentData? = DrawContentData(),
    val content_type: String = MSG_STREAM_CONTENT_TYPE_COMMON,
    var session_id: String = "",
    val seq_id: String = "",
    val title: String = "",
    val finish_reason: String? = "",
    val qa_result: MsgStreamAllData? = MsgStreamAllData(),
    var ret: Int?= 1,
    var model_id: Int = 0,
    var remain_count: Int = -1,
    var msg: String? = "",
    var s_status: String = "",
    var waiting: Boolean? = false,
    var data: PayOnceInfo = PayOnceInfo(),
)
