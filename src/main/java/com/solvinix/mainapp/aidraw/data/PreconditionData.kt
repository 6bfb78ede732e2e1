/*
 * Pairs a parameter id with an item id for ParamsData's precondition list.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreconditionData(
    val param_id: Int = 0,
    val item_id: Int = 0
) : Parcelable
