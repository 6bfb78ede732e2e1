/*
 * Parcelable message header with protocol version, service, interface type and sequence id, all
 * defaulting to empty or zero.
 */
package com.solvinix.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeadData(
    val version: Int = 0,
    val service: String = "",
    val interface_type: String = "",
    val seq_id: String = ""
) : Parcelable
