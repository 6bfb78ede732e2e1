/*
 * Groups a mutable list of buttons with a per-line count that defaults to 4.
 */
package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ButtonsListData(var line_show_count: Int = 4,
                           var list: MutableList<ButtonData> = ArrayList()
) : Parcelable
