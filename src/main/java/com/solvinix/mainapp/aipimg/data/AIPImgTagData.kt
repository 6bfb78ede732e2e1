/*
 * Parcelable pair of a category key and a category name, both empty by default.
 */
package com.solvinix.mainapp.aipimg.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgTagData(
    val cate_key : String = "",
    val cate_name: String = ""
): Parcelable
