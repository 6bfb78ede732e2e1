/*
 * Pairs a drawing history record with an integer type code, parcelable between components.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawUpdate(
    val history: AIDrawHistory = AIDrawHistory(),
    val type: Int = 0
) : Parcelable
