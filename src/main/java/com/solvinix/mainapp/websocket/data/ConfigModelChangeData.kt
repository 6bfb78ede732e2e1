/*
 * Parcelable flag telling whether the configured model changed, defaulting to false.
 */
package com.solvinix.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConfigModelChangeData(
    val change: Boolean = false
) : Parcelable
