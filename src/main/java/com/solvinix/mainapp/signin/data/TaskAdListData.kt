/*
 * Bundles a TaskAdItemData list with totals and a show flag as one Parcelable, defaulting to an
 * empty list.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TaskAdListData(
    val task_list: List<TaskAdItemData> = emptyList(),
    val all_task_max_integral: Int = 0,
    val all_task_finish_status: Int = 0,
    val is_show_task: Boolean = false
) : Parcelable
