/*
 * Carries the selected multiple-card items as one Parcelable, starting with an empty list when
 * built without arguments.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoUploadMultipleCardData(
    var selectedList: List<AIVideoUploadMultipleCardItemData> = arrayListOf()
): Parcelable
