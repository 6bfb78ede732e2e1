package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A card (assistant, app or creation) identified by its type ty.
 */
@Parcelize
data class CardData(
    val ty: Int = 0,
    val title: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
    val desc: String = "",
    @SerializedName("hot_count") val hotCount: Int = 0
) : Parcelable
