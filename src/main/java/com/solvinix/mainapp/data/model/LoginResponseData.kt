package com.solvinix.mainapp.data.model

import com.app.base.data.models.User

/**
 * 登录响应数据类
 */
data class LoginResponseData(
    val token: String = "",
    val user: User? = null
)
