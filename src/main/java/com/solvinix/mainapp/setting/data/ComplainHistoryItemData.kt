/*
 * One complaint history entry with its text, attachment strings and integer status, all mutable
 * and parcelable.
 */
package com.solvinix.mainapp.setting.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ComplainHistoryItemData(
    var content: String = "",
    var attachments: MutableList<String> = mutableListOf(),
    var status: Int = 0
): Parcelable
