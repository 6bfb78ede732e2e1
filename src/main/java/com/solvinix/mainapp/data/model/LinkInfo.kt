package com.solvinix.mainapp.data.model

/**
 * 链接信息类
 */
data class LinkInfo(
    val link: String = "",
    val link_text: String = "",
    val link_hot: String = ""
)
