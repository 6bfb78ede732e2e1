package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Answer of music/v2/params: the sliders of the create page with their ranges and defaults. */
@Parcelize
data class AIMusicCreateParamsConfigData(
    val params: List<AIMusicCreateParamsItemData> = emptyList(),
) : Parcelable
