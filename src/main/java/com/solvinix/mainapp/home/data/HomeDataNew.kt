/*
 * Parcelable home payload emitted by HomeRepository.loadHomeInfo, grouping per-feature entry
 * blocks, banners, models and apps. Every block defaults to null and needs a null check. The two
 * example lists are var, nullable and default to empty, so callers may replace them after
 * construction.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeDataNew(
    val chat_entries: HomeAIChatEntryData? = null,
    val draw_entries: HomeAIDrawEntryData? = null,
    val repair_entries: HomeAIDrawEntryData? = null,
    val video_entries: HomeAIVideoEntryData? = null,
    val music_entries: HomeAIMusicEntryData? = null,
    val banner_entries: HomeBannerData? = null,
    val carousel_entries: HomeBannerData? = null,
    var pimg_ex_entries: List<AIPImgHomeItemData>? = emptyList(),
    var video_ex_entries: List<AIVideoTipItemData>? = emptyList(),
    val models: HomeModelData? = null,
    val apps: HomeAppsData? = null,
) : Parcelable {
}
