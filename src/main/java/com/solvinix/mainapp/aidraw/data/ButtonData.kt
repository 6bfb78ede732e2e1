/*
 * Holds one button's id, key, value, name, icon, clicked flag, parent tag, state and two counts as
 * a Parcelable value.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonData (var button_id: Int = 0,
                        var button_key: String = "",
                        var button_value: String = "",
                        var button_name: String = "",
                        var button_icon: String = "",
                        var clicked: Boolean = false,
                        var btnParentTag: String = "",
                        var btnState: Int = 1,
                        var allCount: Int = 0,
                        var from: Int = 0
): Parcelable
