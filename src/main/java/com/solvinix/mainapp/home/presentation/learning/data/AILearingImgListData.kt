/*
 * Holds a title and a list of content URL strings, made Parcelable by the Parcelize annotation.
 */
package com.solvinix.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AILearingImgListData(
    val title: String = "",
    val content_urls: List<String> = emptyList()
) : Parcelable
