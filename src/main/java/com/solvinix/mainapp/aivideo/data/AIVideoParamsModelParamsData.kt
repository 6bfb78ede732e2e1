/*
 * Bundles a model key, a scale flag, base parameter entries and optional extension blocks into one
 * Parcelable value.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code; extension blocks default to null, so readers must
 * null-check them.
 */
@Parcelize
data class AIVideoParamsModelParamsData(
    var showVideoScale: Boolean = true,
    var modelKey: String = "",
    // 基础参数
    val base: List<AIVideoParamsModelParamsBaseData> = emptyList(),
    // luma 扩展参数
    val luma_extend: AIVideoParamsModelParamsExtendLumaData? = null,
    // mj 扩展参数
    val mj_video_extend: AIVideoParamsModelParamsExtendMJData? = null,
    // veo3扩展参数
    val veo_extend: AIVideoParamsModelParamsExtendVeo3Data? = null,
    // 智谱扩展参数
    val zhipu_extend: AIVideoParamsModelParamsExtendZhipuData? = null,
) : Parcelable
