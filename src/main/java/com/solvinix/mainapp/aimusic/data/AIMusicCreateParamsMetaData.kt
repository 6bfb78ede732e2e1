/*
 * Pairs a control sliders object with a list of strings in one Parcelable holder. Both default to
 * new instances, so a no-argument instance has no null fields.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIMusicCreateParamsMetaData
    (
        var control_sliders: AIMusicCreateParamsControlSlidersData = AIMusicCreateParamsControlSlidersData(),
        var can_control_sliders: List<String> = arrayListOf(),
    ) : Parcelable {
    // control_sliders is appended through its own toString, and the list prints in the standard
    // bracketed form.
    override fun toString(): String {
        return StringBuilder("AIMusicCreateParamsMetaData(")
            // ===== 属性列表开始 =====
            .append("control_sliders=").append(control_sliders).append(", ")
            .append("can_control_sliders=").append(can_control_sliders)
            // ===== 属性列表结束 =====
            .append(")")
            .toString()
    }
}
