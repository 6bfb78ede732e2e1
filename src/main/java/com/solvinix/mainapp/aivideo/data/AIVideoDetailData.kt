/*
 * Holds one AI video's detail record as a Parcelable and converts it into an AIVideoItemData by
 * copying the fields the item shares, some under different names.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoDetailData(
    var id: String = "",
    var video_id: String = "",
    var share_url: String = "",
    var prompt: String = "",
    var created_at:String = "",
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var thumbnail: String = "",
    var first_frame: String = "",
    var last_frame: String = "",
    var video_single_image: String = "",
    var video_multiple_image: List<String> = arrayListOf(),
    var download_url: String = "",
    var hurl: String = "",
    var nick: String = "",
    var sync_square: Boolean = false,
    var isMy: Boolean = false,
    var model_group_key: String = "",
    var req: AIVideoCreateParamsData = AIVideoCreateParamsData()
) : Parcelable {

    /**
     * Only fields with item counterparts are copied; id, created_at, download_url, hurl, nick,
     * sync_square, isMy and req are left out.
     */
    fun toAIVideoItemData(): AIVideoItemData {
        return AIVideoItemData().also {
            it.video_id = video_id
            it.prompt = prompt
            it.video_url = url
            it.width = width
            it.height = height
            it.thumbnail_url = thumbnail
            // The first and last frames become the item's start and end image URLs.
            it.image_url = first_frame
            it.image_end_url = last_frame
            it.video_single_image = video_single_image
            it.video_multiple_image = video_multiple_image
            it.share_url = share_url
            it.model_group_key = model_group_key
        }
    }
}
