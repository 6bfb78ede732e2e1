/*
 * Holds the settings for one AI video request as a mutable Parcelable value: every field has a
 * default, so an empty instance can be filled in step by step and passed whole through an Intent
 * or Bundle.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type,
 * including the nested parameter objects, must itself be parcelable.
 */
@Parcelize
data class AIVideoCreateParamsData(
    var model_group_key: String = "",
    var prompt: String = "",
    var image_url: String = "",
    var image_end_url: String = "",
    var video_single_image: String = "",
    var video_multiple_image: List<String> = emptyList(),
    var video_scale: String = "",
    var duration: Int = 5,
    var resolution: String = "",
    var translate: Boolean = false,
    var fast_model: Boolean = false,
    var base_video_id: String = "",
    var movement_prompts: List<Int>? = emptyList(),
    var veo_params: AIVideoCreateVeoParamsData = AIVideoCreateVeoParamsData(),
    var luma_params: AIVideoCreateLumaParamsData = AIVideoCreateLumaParamsData(),
    var mj_params: AIVideoCreateMJParamsData = AIVideoCreateMJParamsData(),
    var zhipu_params: AIVideoCreateZhipuParamsData = AIVideoCreateZhipuParamsData(),
) : Parcelable
