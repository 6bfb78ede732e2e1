/*
 * Parcelable holder for a model's id, name, key and picture, together with creation flags, a
 * prompt and optional video details. Because of this it can travel in a Bundle.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoBundleData(
    var modelId: Int = 0,
    var modelName: String = "",
    var modelKey: String = "",
    var modelPic: String = "",
    var isImgToVideo: Boolean = false,
    var isJumpCreate: Boolean = false,
    var createPrompt: String = "",
    var createPromptImg: String = "",

    var videoDetailData: AIVideoDetailData? = null
) : Parcelable
