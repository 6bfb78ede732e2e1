/*
 * Parcelable wrapper around a mutable list of selected file card items.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSelectedFileCardData(
    var selectedList: MutableList<AIChatSelectedFileCardItemData> = mutableListOf()
) : Parcelable
