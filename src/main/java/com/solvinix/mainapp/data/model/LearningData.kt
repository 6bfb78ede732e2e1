package com.solvinix.mainapp.data.model

/**
 * Learning centre links: the bottom button's default link and its second link.
 */
data class LearningData(
    val home_bottom_btn_url: String = "",
    val home_bottom_btn_url2: String = ""
)
