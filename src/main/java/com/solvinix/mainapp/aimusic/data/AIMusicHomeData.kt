package com.solvinix.mainapp.aimusic.data

/**
 * Answer of music/home: the four sections of the music home (精选, 推荐, 热度上升最快, 灵感).
 * An empty [errorMsg] means the page loaded.
 */
data class AIMusicHomeData(
    val choice: AIMusicHomeCardData = AIMusicHomeCardData(),
    val recommend: AIMusicHomeCardData = AIMusicHomeCardData(),
    val hottest: AIMusicHomeCardData = AIMusicHomeCardData(),
    val newest: AIMusicHomeCardData = AIMusicHomeCardData(),
    val errorMsg: String = "",
    val errorCode: Int = 0,
)

/** One section of the music home; it is shown only when [show] is set and it has items. */
data class AIMusicHomeCardData(
    val show: Boolean = false,
    val items: List<AIMusicItemData> = emptyList(),
)

/** The hottest section regrouped into rows of three songs (see musicHomeCardDataToMusicHomeHotData). */
data class AIMusicHomeHotData(
    val items: List<AIMusicHomeHotItemData> = emptyList(),
)

/** One row of the hot card. */
data class AIMusicHomeHotItemData(
    val hotItems: MutableList<AIMusicItemData> = mutableListOf(),
)
