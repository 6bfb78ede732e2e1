/*
 * Holds a parcelable motion setting: an on/off flag, a named and keyed parameter with a value, and
 * its selectable items.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoParamsModelParamsExtendMJMotionData(
    var enable: Boolean = false,
    var param_name: String = "",
    var param_key: String = "",
    var param_value: String = "",
    var items: List<AIVideoParamsModelParamsBaseItemData> = listOf()
): Parcelable {

    /**
     * Copies only the name, key and item list; enable and param_value are not passed on.
     */
    fun toVideoParamsModelParamsBaseData(): AIVideoParamsModelParamsBaseData {
        return AIVideoParamsModelParamsBaseData(param_name = param_name, param_key = param_key, items = items)
    }

}
