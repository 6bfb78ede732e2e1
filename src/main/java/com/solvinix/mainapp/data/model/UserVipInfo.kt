/*
 * Parcelable holder of description, thumbnail URL and danMu text, all defaulting to empty.
 */
package com.solvinix.mainapp.data.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserVipInfo constructor(
    var desc: String = "",
    val thumb_url: String = "",
    var danMu: String = "" //    弹幕
) : Parcelable
