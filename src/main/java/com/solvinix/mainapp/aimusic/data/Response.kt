/*
 * Converts home card items into hot-list rows and holds shared constants for creation modes,
 * creation status codes and remix kinds.
 */
package com.solvinix.mainapp.aimusic.data

// 将条目按每三个一组打包为热门数据，不足三个的尾部条目被丢弃
fun musicHomeCardDataToMusicHomeHotData(data: AIMusicHomeCardData): AIMusicHomeHotData {
    val hotList = mutableListOf<AIMusicHomeHotItemData>()
    val pairList = mutableListOf<AIMusicItemData>()
    // A new group opens whenever i is a multiple of three; for example, seven items give rows from
    // indices 0–2 and 3–5, while item 6 stays in pairList and is dropped.
    data.items.forEachIndexed { i, item ->
        if ((i + 1) % 3 == 1) {
            pairList.clear()
        }
        pairList.add(item)
        if (pairList.size == 3) {
            hotList.add(
                AIMusicHomeHotItemData().apply { hotItems.addAll(pairList) }
            )
        }
    }
    return AIMusicHomeHotData(hotList)
}

const val MUSIC_INSTRUMENTAL = "[Instrumental]" // 纯音乐，纯乐器

const val AI_MUSIC_CREATE_TYPE_NOR = 1 // 普通模式
const val AI_MUSIC_CREATE_TYPE_UPLOAD = 2 // 上传模式
const val AI_MUSIC_CREATE_TYPE_FULL = 3 // 全曲模式
const val AI_MUSIC_CREATE_TYPE_COVER = 4 // 翻唱
const val AI_MUSIC_CREATE_TYPE_SPLIT = 5 // 拆分

const val AI_MUSIC_CREATE_STATUS_ING = 0 // 创作中
const val AI_MUSIC_CREATE_STATUS_SUC = 1 // 创作成功
const val AI_MUSIC_CREATE_STATUS_FAIL = 4 // 创作失败

const val AI_MUSIC_REMIX_EXTENT = "AI_MUSIC_REMIX_EXTENT" // 延长
const val AI_MUSIC_REMIX_COVER = "AI_MUSIC_REMIX_COVER" // 翻唱
const val AI_MUSIC_REMIX_SAME = "AI_MUSIC_REMIX_SAME" // 相似
