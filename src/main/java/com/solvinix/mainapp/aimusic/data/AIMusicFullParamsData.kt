/*
 * Holds a base music id and a fast_model flag in a Parcelable holder. A no-argument instance has
 * an empty id and fast_model set to true.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicFullParamsData
    (
        var base_music_id: String = "",
        var fast_model: Boolean = true,
    ) : Parcelable {
    // Prints both properties in declaration order, in the same layout as the generated data class
    // toString.
    override fun toString(): String {
        return StringBuilder("AIMusicFullParamsData(")
            // ===== 属性列表开始 =====
            .append("base_music_id=").append(base_music_id).append(", ")
            .append("fast_model=").append(fast_model)
            // ===== 属性列表结束 =====
            .append(")")
            .toString()
    }
}
