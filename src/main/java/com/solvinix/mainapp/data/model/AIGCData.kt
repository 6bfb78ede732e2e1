/*
 * Parcelable pair of an open flag, true by default, and an image string.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIGCData(
    val open: Boolean = true,
    val dialog_img: String = "") : Parcelable
