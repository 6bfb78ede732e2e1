package com.solvinix.mainapp.data.model

/**
 * 登录请求数据类
 */
data class LoginRequest(
    val code: String = "",
    val platform: Int = 0,
    val type: String = "ol-app",
    val gravity_traceid: String? = "",
    val invitation_code: String = ""
)
