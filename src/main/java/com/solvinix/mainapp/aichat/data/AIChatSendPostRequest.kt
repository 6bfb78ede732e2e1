/*
 * Carries one chat send request; only ty, data and model_id have no default and must always be
 * given.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type, including AIChatSendData, must
 * be parcelable too.
 */
@Parcelize
data class AIChatSendPostRequest(
    val ad_income: Int = 0,
    val watch_ad: Boolean = false,
    val fast_model: Boolean = false,
    val ty: Int,
    val data: AIChatSendData,
    val model_id: Int,
    val session_id: String = "",
    val temperature: Float = 0f,
    val capacities: List<String> = emptyList(),
    var sendType: Int = 0,
    var last_msg_id: String = ""
) : Parcelable
