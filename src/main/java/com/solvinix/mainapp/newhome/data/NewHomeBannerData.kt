/*
 * Banner record with empty URL defaults but preset title and button text.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeBannerData(
    val imageUrl: String = "",
    val linkUrl: String = "",
    val title: String = "智能睁眼",
    val btnText: String = "立即体验"
)
