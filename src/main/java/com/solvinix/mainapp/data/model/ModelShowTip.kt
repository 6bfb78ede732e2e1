/*
 * Holds a draw text and an assistant text as a Parcelable pair, both empty by default, with a
 * hand-built toString.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelShowTip(
    val draw: String = "",
    val assistant: String = "",
) : Parcelable {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ModelShowTip(draw=").append(draw).append(", assistant=").append(assistant)
            .append(")")
        return sb.toString()
    }
}
