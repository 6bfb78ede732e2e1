package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One choice of a drawing parameter card; [default] marks the choice selected at first. A choice
 * may open a sub-card of further choices ([item_type], [items_title], [items]).
 */
@Parcelize
data class ItemData(
    val id: Int = 0,
    val item_name: String = "",
    var default: Boolean = false,
    val item_type: Int = 0,
    val items_title: String = "",
    val items: List<ItemData>? = null,
) : Parcelable
