/*
 * Groups four configuration items into one Parcelable. Each slot defaults to a freshly built
 * all-default item, so none of them is ever null.
 */
package com.solvinix.mainapp.data.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PublicConfigData(
    val text: PublicConfigItemData = PublicConfigItemData(),
    val music: PublicConfigItemData = PublicConfigItemData(),
    val draw: PublicConfigItemData = PublicConfigItemData(),
    val video: PublicConfigItemData = PublicConfigItemData(),
) : Parcelable
