/*
 * Models one listed AI video entry: its creator, the request parameters that produced it, and the
 * video itself, and can flatten these into one detail object.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoNorItemData(
    val id: String = "",
    val created_at: String = "",
    val video_id: String = "",
    val user_id: String = "",
    val share_url: String = "",
    val user: AIVideoNorItemUserData = AIVideoNorItemUserData(),
    val req: AIVideoCreateParamsData = AIVideoCreateParamsData(),
    var video: AIVideoNorItemVideoData = AIVideoNorItemVideoData()
) : Parcelable {

    /**
     * Both dimensions must be positive, so a default video with zero sizes yields false.
     */
    fun isImgValid(): Boolean = video.height > 0 && video.width > 0

    /**
     * Builds a new detail object each call; id and video_id come from the nested video, not this
     * item's own fields, and the first and last frames come from the request's image urls.
     */
    fun toAIVideoDetailData(): AIVideoDetailData {
        val data = AIVideoDetailData()
        data.id = video.id
        data.video_id = video.video_id
        data.share_url = share_url
        data.prompt = req.prompt
        data.created_at = created_at
        data.url = video.url
        data.width = video.width
        data.height = video.height
        data.thumbnail = video.thumbnail
        data.first_frame = req.image_url
        data.last_frame = req.image_end_url
        data.video_single_image = req.video_single_image
        data.video_multiple_image = req.video_multiple_image
        data.download_url = video.download_url
        data.nick = user.nick
        data.hurl = user.hurl
        data.model_group_key = req.model_group_key
        data.req = req
        return data
    }

    /**
     * Height over width as a float, e.g. 1920 over 1080 gives about 1.78; a zero width gives
     * infinity or NaN.
     */
    fun whRate(): Float = video.height.toFloat() / video.width
}
