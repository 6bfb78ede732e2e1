package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * AI绘图的请求数据
 */
@Parcelize
class AIPImgCreateReqData(
    val urls: List<String> = listOf(),
    val prompt: String = "",                        // 问题的内容
    val session_id: String = "",                    // 会话id
    val model_id: Int = 0,                          // 模型id
    val fast_model: Boolean = false,                // 是否是快速模型
    val capacities: List<String> = listOf(),        // 模型参数
    val tag: String = "",                           // 标签
    val image_size: String = "",                    // image_size
    val aspect_ratio: String = ""                   // aspect_ratio
): Parcelable
