package com.solvinix.mainapp.aipimg.data

import com.solvinix.mainapp.aichat.data.Message

/**
 * AI绘图的响应数据
 */
class AIPImgCreateData(
    val session_id: String = "",
    val message_q: Message = Message(),
    val message_a: Message = Message(),
    val req: AIPImgCreateReqData = AIPImgCreateReqData(),
    var errorCode: Int = 0,
    var errorMsg: String = ""
)
