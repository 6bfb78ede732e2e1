/*
 * Holds one status update for an image task, keyed by session and message ids, with result URLs as
 * PImgUrlData items.
 */
package com.solvinix.mainapp.websocket.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIPImgStatusData(
        val session_id_str: String = "",
        val message_id: String = "",
        val status: String = "",
        val urls: List<PImgUrlData> = ArrayList()
) : Parcelable
