/*
 * Holds one dialog's messages plus an error string, defaulting to empty.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import com.solvinix.mainapp.aichat.data.Message

data class InspirationChatDetailData(
    val items: List<Message> = emptyList(),
    val error: String = ""
)
