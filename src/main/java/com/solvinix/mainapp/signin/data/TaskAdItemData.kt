/*
 * Holds one ad task's fields as a Parcelable value, so it can be put into an Intent or Bundle;
 * every property defaults to zero or an empty string.
 */
package com.solvinix.mainapp.signin.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TaskAdItemData(
    val id: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val task_index: Int = 0,
    val task_type: String = "",
    val task_name: String = "",
    val max_finish_times: Int = 0,
    val max_integral: Int = 0,
    val deduct_ratio: Int = 0,
    val status: Int = 0,
    val finish_times: Int = 0,
    val finish_status: Int = 0
) : Parcelable
