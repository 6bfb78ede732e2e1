package com.solvinix.mainapp.data.model

/**
 * 灵粒规则计数数据类
 */
data class LingliRuleCountData(
    val count: Int = 0,
    val no_vip_count: Int = 0
)
