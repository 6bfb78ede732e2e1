/*
 * Parcelable one-off purchase record in which every field defaults to zero or an empty string.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayOnceInfo(
    val pay_count: Int = 0,
    val model_price:Int = 0,
    val model_id: Int = 0,
    val pay_texts: String = ""
) : Parcelable
