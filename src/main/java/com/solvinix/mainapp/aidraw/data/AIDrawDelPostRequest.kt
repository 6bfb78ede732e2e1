package com.solvinix.mainapp.aidraw.data

/**
 * @Description  会话标识符
 */
data class AIDrawDelPostRequest(

    val session_id:String,


)
