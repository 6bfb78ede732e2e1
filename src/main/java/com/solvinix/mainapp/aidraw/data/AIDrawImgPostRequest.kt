/*
 * Parcelable request body for an AI drawing job. Every field has a default, so callers set only
 * what differs, and only input_text is mutable, so the prompt can change after construction.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawImgPostRequest (
        // 基础核心参数
        val model_id: Int = 0,
        val session_id: String = "",
        val draw_type: String = "TextToImg",
        val img_urls: List<String> = listOf(),
        val sref_img_urls: List<String> = listOf(),
        val cref_img_urls: List<String> = listOf(),
        var input_text: String = "", // 输入文本
        val check_prompt_ids: List<Int> = listOf(),
        val check_params: CheckParams? = null, // 绘图选择参数
        val check_params_v2: List<CheckParamsNew>? = null,
        val prompt_language: String = "cn", // 画图语言的选择，默认是中文
        val fast_model: Boolean = false,
        val dimensions: String = "",
): Parcelable
