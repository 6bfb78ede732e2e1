/*
 * Holds one tip's text, prompt, media links and model key as a Parcelable; an unset size defaults
 * to 1360 by 752.
 */
package com.solvinix.mainapp.aivideo.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIVideoTipItemData(
    val title: String = "",
    val content: String = "",
    val prompt: String = "",
    val video_url: String = "",
    val thumbnail: String = "",
    val model_group_key: String = "",
    val width: Int = 1360,
    val height: Int = 752
) : Parcelable
