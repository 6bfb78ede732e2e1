package com.solvinix.mainapp.data.model

/**
 * Business cooperation: the image of the contact card.
 */
data class Cooperation(
    val cardUl: String = ""
)
