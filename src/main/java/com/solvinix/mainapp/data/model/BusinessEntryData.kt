package com.solvinix.mainapp.data.model

/**
 * One business (new-year) entry of the home page: its image and its label.
 */
data class BusinessEntryData(
    val img_url: String = "",
    val text: String = ""
)
