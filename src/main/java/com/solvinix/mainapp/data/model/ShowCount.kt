/*
 * Holds a mutable count and a Long time, both zero by default, and is Parcelable so it can travel
 * in Bundles or Intents.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowCount(var count: Int = 0, var time: Long = 0L) :
    Parcelable {
    override fun toString(): String {
        return "ShowCount(count=$count, time=$time)"
    }
}
