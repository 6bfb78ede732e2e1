/*
 * Parcelable page of complaint history entries plus an error string, both empty by default.
 */
package com.solvinix.mainapp.setting.data

import android.os.Parcelable
import com.app.base.data.api.NewPagingBase
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ComplainHistoryData(
    val items: MutableList<ComplainHistoryItemData> = mutableListOf(),
    val error: String = ""
) : NewPagingBase(), Parcelable
