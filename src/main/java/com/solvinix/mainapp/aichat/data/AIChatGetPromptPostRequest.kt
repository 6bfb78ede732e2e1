package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * AIChatGetPromptPostRequest
 */
@Parcelize
data class AIChatGetPromptPostRequest(
    val ty: Int,
    val items: MutableList<ItemsData>,
): Parcelable
