/*
 * Parcelable holder for an open flag and an image string; the defaults give a closed state with an
 * empty image.
 */
package com.solvinix.mainapp.data.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PsychiSignData(
    val open: Boolean = false,
    val dialog_img: String = ""
) : Parcelable
