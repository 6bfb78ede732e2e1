/*
 * Wraps a list of AI music items and an error string, extending NewPagingBase, as a Parcelable.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicListData(
    var items: List<AIMusicItemData> = emptyList(),
    val error: String = "",
) : NewPagingBase(), Parcelable
