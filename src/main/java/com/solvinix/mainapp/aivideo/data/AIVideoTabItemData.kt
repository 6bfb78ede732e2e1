/*
 * Parcelable category tab with a key, name and API flag, plus a mutable AIVideoBundleData that
 * defaults to an empty instance.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoTabItemData(
    val category_key: String = "",
    val category_name: String = "",
    val is_new_api: Boolean = false,
    var videoBundleData: AIVideoBundleData = AIVideoBundleData()
) : Parcelable {

}
