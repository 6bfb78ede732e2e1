/*
 * Holds two strings, desc_en and desc_cn, each empty by default, as a Parcelable record.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DescData(
    var desc_en: String = "",
    var desc_cn: String = "",
): Parcelable
