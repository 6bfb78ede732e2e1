/*
 * Non-Parcelable pair of a nullable content type and a URL list.
 */
package com.solvinix.mainapp.aichat.data

data class AIChatSendFileData(
    var contentType: String? = "",
    var urls: List<String> = emptyList()
)
