/*
 * One Parcelable news entry. Every field has a default, so it can be built with no arguments. The
 * date is a Long, unlike the String timestamps.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AINewsItemData(
    val id: Int = 0,
    val created_at: String = "",
    val updated_at: String = "",
    val date: Long = 0,
    val title: String = "",
    val content: String = "",
    val jump_url: String = "",
) : Parcelable
