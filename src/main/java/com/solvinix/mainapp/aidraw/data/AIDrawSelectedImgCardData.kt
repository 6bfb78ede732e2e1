/*
 * Parcelable holder for the list of selected image card items; it starts as an empty list.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawSelectedImgCardData(
    var selectedList: List<AIDrawSelectedImgCardItemData> = ArrayList()
) : Parcelable
