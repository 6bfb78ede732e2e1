/*
 * Parcelable image record whose fields default to empty strings, zero sizes and a null Loc.
 */
package com.app.base.data.models

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PostImage(
    val Image: String = "",
    val Desc: String = "",
    val Height: Int = 0,
    val Width: Int = 0,
    val Loc: List<String>? = null,
    val Label: String = ""
): Parcelable {
    /**
     * Recomputed from Image on every read and not stored in the parcel.
     */
    val uri: Uri get() = Uri.parse(Image)
}
