/*
 * Holds one video's fields as a Parcelable value, defaulting absent text to empty strings and
 * absent sizes to zero.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property.
 */
@Parcelize
data class AIVideoNorItemVideoData(
    val id: String = "",
    val video_id: String = "",
    val prompt: String ="",
    val created_at: String = "",
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val thumbnail: String = "",       // 缩略图地址
    val last_frame: String = "",      // 尾帧地址
    val download_url: String = ""     // 下载地址
): Parcelable
