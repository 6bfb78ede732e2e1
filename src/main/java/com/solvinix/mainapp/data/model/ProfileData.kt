/*
 * Parcelable open flag, true by default, with a dialog image string.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileData(
    val open: Boolean = true,
    val dialog_img: String = ""
): Parcelable
