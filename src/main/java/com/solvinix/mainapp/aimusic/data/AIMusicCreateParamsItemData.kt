/*
 * Holds one parameter entry as mutable properties with defaults, so it can be built with no
 * arguments. It is Parcelable, so it can be passed in an Intent or Bundle. The Parcelize plugin
 * generates the parcel read and write code from the primary constructor properties.
 */
package com.solvinix.mainapp.aimusic.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * default_param_value is a Float, while max_param_value and min_param_value are Int. segment is
 * the only field with a non-zero default (10), and every string defaults to empty.
 */
@Parcelize
data class AIMusicCreateParamsItemData
    (
        var default_param_value: Float = 0.0f,
        var max_param_value: Int = 0,
        var min_param_value: Int = 0,
        var param_key: String = "",
        var param_value: String = "",
        var param_name: String = "",
        var param_desc: String = "",
        var segment: Int = 10,
        var show_style: String = "",
    ) : Parcelable {
    // Replaces the generated data class toString with the same name=value layout, listing all nine
    // properties in declaration order.
    override fun toString(): String {
        return StringBuilder("AIMusicCreateParamsItemData(")
            // ===== 属性列表开始 =====
            .append("default_param_value=").append(default_param_value).append(", ")
            .append("max_param_value=").append(max_param_value).append(", ")
            .append("min_param_value=").append(min_param_value).append(", ")
            .append("param_key=").append(param_key).append(", ")
            .append("param_value=").append(param_value).append(", ")
            .append("param_name=").append(param_name).append(", ")
            .append("param_desc=").append(param_desc).append(", ")
            .append("segment=").append(segment).append(", ")
            .append("show_style=").append(show_style)
            // ===== 属性列表结束 =====
            .append(")")
            .toString()
    }
}
