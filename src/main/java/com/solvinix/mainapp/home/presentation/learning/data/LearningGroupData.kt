package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A course group of the learning home (study/home groups, study/list/group group). */
@Parcelize
data class ClassEntryGroupData(
    val group_key: String = "",
    val group_name: String = "",
    val group_icon: String = "",
    val group_desc: String = ""
) : Parcelable

/** One lesson row of a course list; duration in seconds. */
@Parcelize
data class ClassItemData(
    val class_id: Int = 0,
    val class_name: String = "",
    val chapter_name: String = "",
    val cover_url: String = "",
    val video_url: String = "",
    val duration: Long = 0,
    val is_unlock: Boolean = false
) : Parcelable

/** Whether the user has already added the course's company WeChat (study/qywx/query/show). */
data class AddCompanyWxData(
    val added: Boolean = false,
    val url: String = ""
)
