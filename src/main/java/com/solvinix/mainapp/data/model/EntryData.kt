package com.solvinix.mainapp.data.model

/**
 * One home entry: its icon and its label.
 */
data class EntryData(
    val img_url: String = "",
    val text: String = ""
)
