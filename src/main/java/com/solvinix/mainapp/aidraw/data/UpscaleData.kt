/*
 * Parcelable upscale option with one sync_square flag that defaults to false.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpscaleData(
    val sync_square: Boolean = false
) : Parcelable
