/*
 * Parcelable payment label with nested rights and tag objects, each defaulting to an empty
 * instance.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayInfo(
    val pay_label: String = "",
    val extend_service: Boolean = false,
    val right_desc: RightsInfo = RightsInfo(),
   val tag: TagInfo = TagInfo()
):Parcelable
