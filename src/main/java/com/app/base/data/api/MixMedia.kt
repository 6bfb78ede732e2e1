package com.app.base.data.api

import android.os.Parcelable
import com.app.base.data.MIXMEDIA_TYPE_PHOTO
import kotlinx.android.parcel.Parcelize

/** One picture or video for the gallery: its type (MIXMEDIA_TYPE_PHOTO/_VIDEO), where it is, and whether that is a web address. */
@Parcelize
data class MixMedia(
    val mediaType: Int = MIXMEDIA_TYPE_PHOTO,
    val url: String = "",
    val isNetwork: Boolean = false
) : Parcelable
