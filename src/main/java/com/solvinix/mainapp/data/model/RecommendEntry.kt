/*
 * Open class, so subclasses can reuse the preset default title and subtitle.
 */
package com.solvinix.mainapp.data.model

open class RecommendEntry(
    val title: String = "推荐使用Molica",
    val subtitle: String = "最高10%奖励",
)
