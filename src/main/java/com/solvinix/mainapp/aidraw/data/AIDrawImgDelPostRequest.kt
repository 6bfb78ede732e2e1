/*
 * Wraps a single integer id, parcelable so it can ride in a Bundle.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawImgDelPostRequest(
    val id : Int
) : Parcelable
