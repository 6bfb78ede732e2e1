/*
 * One Parcelable configuration record holding an id, creation and update strings, a user id, a
 * model type and a sync flag, all defaulting to zero, empty or false.
 */
package com.solvinix.mainapp.data.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PublicConfigItemData(
    val id: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val user_id: Int = 0,
    val model_type: String = "",
    val sync: Boolean = false,
) : Parcelable
