/*
 * Parcelable plan status holding paid and expiry flags, model type, counts for today and tomorrow,
 * and a toast message; every field defaults to false, zero or empty.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckPlanData(
    val paid: Boolean = false,
    val expire: Boolean = false,
    val model_type: String = "",
    val present_count: Int = 0,
    val toast_msg: String = "",
    val today_remain: Int = 0,
    val tomorrow_remain: Int = 0,
    val free_vip_last_day:  Boolean = false
) : Parcelable
