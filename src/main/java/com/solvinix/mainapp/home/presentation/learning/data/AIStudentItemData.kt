/*
 * One Parcelable student entry holding a cover URL, a qywx_url string and a list of content URLs.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIStudentItemData(
    val cover_url: String = "",
    val qywx_url: String = "",
    val content_urls: List<String> = emptyList()
) : Parcelable
