/*
 * Holds Parcelable image-to-video creation flags, an image cap and an upload tip.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults are off or empty, except video_image_max, which is 3.
 */
@Parcelize
data class AIVideoParamsCreateModeImgToVideoData(
    val audio: Boolean = false, val begin_image: Boolean = false, val end_image: Boolean = false,
    val enable: Boolean = false, val multiple_image: Boolean = false, val video_image_max: Int = 3,
    val single_image: Boolean = false, val upload_img_tip: String = "",
) : Parcelable
