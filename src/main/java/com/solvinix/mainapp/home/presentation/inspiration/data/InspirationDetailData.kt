/*
 * Holds an inspiration detail result as a Parcelable, including the image request it came from;
 * getParamList flattens that request's check_params_v2 entries into strings.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import android.os.Parcelable


import com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest

import kotlinx.android.parcel.Parcelize

/**
 * 灵感详情结果
 */
@Parcelize
data class InspirationDetailData(
    val class_id: String = "",
    val dialog_id: Int = 0,
    val draw_id: Int = 0,
    val repair_id: Int = 0,
    val result_img: String = "",
    val model_group_key: String = "",
    val source_id: String = "",
    val title: String = "",
    val describe: String = "", // 描述
    val head_pic: String = "",
    val create_time: String = "",
    val user: InspirationUserInfo? = InspirationUserInfo(),
    val prompt_word: String = "",
    val prompt_orig: String = "",
    val error: String = "",
    val req: AIDrawImgPostRequest = AIDrawImgPostRequest(),
) : Parcelable {

    // 每个参数拼接为 key + value
    fun getParamList(): List<String> {
        val paramList = ArrayList<String>()
        // When check_params_v2 is null the loop is skipped and an empty list is returned.
        req.check_params_v2?.run {
            for (cpn in this) {
                // Key and value are joined with no separator, so key "size" with value "512" gives
                // "size512".
                paramList.add("${cpn.param_key}${cpn.param_value}")
            }
        }
        return paramList
    }
}
