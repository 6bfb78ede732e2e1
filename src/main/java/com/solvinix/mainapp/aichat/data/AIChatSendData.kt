/*
 * Parcelable send payload: limit, prompt and seq are fixed, while template, content type and URLs
 * can be set later.
 */
package com.solvinix.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSendData(
    val limit: Int,
    val prompt: String,
    val seq: Int,
    var template: TemplateData? = null,
    var content_type: String = "",
    var urls: List<String> = emptyList()
) : Parcelable
