/*
 * Wraps a single max_integral count as a Parcelable, defaulting to zero.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TaskAdMaxLingliData(
    val max_integral: Int = 0
) : Parcelable
