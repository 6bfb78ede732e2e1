package com.solvinix.mainapp.data.model

/**
 * One page of the first-run guide, all drawn from resources; isSelected marks its dot.
 */
data class GuideSimpleData(
    val bgImg: Int,
    val titleImg: Int,
    val subTitle: String,
    val contentImg: Int,
    val contentRightTopImg: Int,
    var isSelected: Boolean = false
)
