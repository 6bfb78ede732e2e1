package com.solvinix.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One prompt of the prompt library (aimoss/draw/config/prompt): its id, label and text (Chinese and English). */
@Parcelize
data class DrawPromptData(
    val id: Int = 0,
    val name: String = "",
    val prompt: String = "",
    val prompt_en: String = "",
) : Parcelable
