/*
 * Holds banner items and a show flag, defaulting to hidden with an empty list.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HomeBannerData (
 val show: Boolean = false,
 val items: List<HomeCommonItemData> = emptyList()
):Parcelable{

}
