package com.solvinix.mainapp.aichat.data

/**
 * 用途：推荐问题
 */
data class AIChatRecommend(
    val content: String = "",                           // 内容
    val title: String = "",                             // 标题
)
