package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One class of a course (study/courses class_list); a locked class shows the lock and does not play.
 */
@Parcelize
data class ClassItemData(
    val class_id: Int = 0,
    val class_name: String = "",
    val chapter_name: String = "",
    val cover_url: String = "",
    val video_url: String = "",
    val duration: Long = 0,
    val is_unlock: Boolean = false,
) : Parcelable
