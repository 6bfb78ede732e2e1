package com.solvinix.mainapp.aichat.data

/**
 * 用途：推荐问题列表
 */
data class AIChatRecommendList(
    val recommends: List<AIChatRecommend> = listOf(),        // 列表
    val isChat: Boolean = true                           // 对话
)
