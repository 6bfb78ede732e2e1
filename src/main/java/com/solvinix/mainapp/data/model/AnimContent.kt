/*
 * Parcelable holder of four string lists, each empty by default; nothing ties their lengths
 * together, so they may differ.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnimContent(
    val anim_top_img: List<String> = listOf(),
    val anim_top_img_theme: List<String> = listOf(),
    val anim_title: List<String> = listOf(),
    val anim_content: List<String> = listOf(),
) : Parcelable
