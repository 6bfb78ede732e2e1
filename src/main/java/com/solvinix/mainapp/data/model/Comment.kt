/*
 * Comment text with its DanMuData user, defaulting to empty text.
 */
package com.solvinix.mainapp.data.model

data class Comment(
    val content: String = "",
    val user: DanMuData = DanMuData()
)
