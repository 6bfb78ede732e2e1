/*
 * Carries an ecpm number and a from label as one Parcelable value.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TaskAdSucEventData(
    val ecpm: Int = 0,
    val from: String = ""
) : Parcelable
