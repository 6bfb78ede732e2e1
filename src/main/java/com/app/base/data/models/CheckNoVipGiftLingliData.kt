/*
 * Holds a pop-up flag, text and integer; @Parcelize generates the Parcelable code for all three.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckNoVipGiftLingliData(
    val pop_up: Boolean = false,
    val text: String = "",
    val integral: Int = 0
) : Parcelable
