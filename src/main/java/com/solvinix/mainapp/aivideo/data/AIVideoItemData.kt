/*
 * Parcelable record of one AI video item that carries its generation request, offers size and
 * scale checks plus height-to-width ratios, and maps itself to AIVideoDetailData.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcel
import android.os.Parcelable
import util.log.Logger
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the primary-constructor properties; the default
 * width 18 and height 10 match the fallback in whScaleRate.
 */
@Parcelize
data class AIVideoItemData constructor(
    var video_id: String = "",
    var video_url: String = "",
    var updated_at: String = "",
    var prompt: String = "",
    var title: String = "",
    var model_group_key: String = "",
    var image_url: String = "",
    var image_end_url: String = "",
    var status: Int = 1,
    var thumbnail_url: String = "",
    var last_frame_url: String = "",
    var video_single_image: String = "",
    var video_multiple_image: List<String> = ArrayList(),
    var failure_reason: String = "",
    var share_url: String = "",
    var loop: Boolean = false,
    var expand_prompt: Boolean = false,
    var width: Int = 18,
    var height: Int = 10,
    var temp_id: Int = 0,
    var bottomWaitTipList: List<String> = emptyList(),
    var isFromCreate: Boolean = false,
    val error: String = "",
    val errorCode: Int = 0,
    var sync_square: Boolean = false,
    var waiting: Boolean = false,
    var showSpeed: Boolean = false,
    var speed: Boolean? = false,
    var req: AIVideoCreateParamsData = AIVideoCreateParamsData(),
    val pid: List<Int>? = emptyList()
) : Parcelable {

    /**
     * Defaults pass, so only an explicitly zero or negative size fails.
     */
    fun isImgValid() = height > 0 && width > 0

    /**
     * Only checks for a non-empty string with an "x"; "axb" passes but makes whScaleRate fall
     * back.
     */
    fun isScaleValid() = req.video_scale.length > 0 && req.video_scale.contains("x")

    /**
     * Inside apply, download_url = url reads the url just set, so it equals video_url; created_at
     * takes updated_at, and isMy is always true.
     */
    fun toAIVideoDetailData(): AIVideoDetailData = AIVideoDetailData().apply {
        video_id = this@AIVideoItemData.video_id
        share_url = this@AIVideoItemData.share_url
        prompt = this@AIVideoItemData.prompt
        created_at = this@AIVideoItemData.updated_at
        url = this@AIVideoItemData.video_url
        width = this@AIVideoItemData.width
        height = this@AIVideoItemData.height
        thumbnail = this@AIVideoItemData.thumbnail_url
        first_frame = this@AIVideoItemData.image_url
        last_frame = this@AIVideoItemData.image_end_url
        video_single_image = this@AIVideoItemData.video_single_image
        video_multiple_image = this@AIVideoItemData.video_multiple_image
        download_url = url
        sync_square = this@AIVideoItemData.sync_square
        model_group_key = this@AIVideoItemData.model_group_key
        isMy = true
        req = this@AIVideoItemData.req
    }

    /**
     * Float division, so width 0 yields Infinity or NaN instead of throwing; 10 / 18 gives about
     * 0.556.
     */
    fun whRate() = height * 1.0f / width

    // Parses req.video_scale as "WxH" and returns H / W, falling back to 18x10 on parse failure.
    fun whScaleRate(): Float {
        var w: Int = 18
        var h: Int = 10
        try {
            // "720x1280" gives 1280 / 720 ≈ 1.778; if only the height part fails, the parsed width
            // stays and h stays 10.
            w = req.video_scale.split("x")[0].toInt()
            h = req.video_scale.split("x")[1].toInt()
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
        return h * 1.0f / w
    }
}
