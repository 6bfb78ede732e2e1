package com.solvinix.mainapp.aimusic.data

/** Answer of music/categories: the tabs of the music list ("我的" first, then the newest). */
data class AIMusicTabData(
    val music: List<AIMusicTabItemData> = emptyList(),
    val message: String = "",
)
