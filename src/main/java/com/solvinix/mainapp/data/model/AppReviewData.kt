package com.solvinix.mainapp.data.model

/**
 * The ask-for-a-review dialog: whether it is on and its image.
 */
data class AppReviewData(
    val open: Boolean = false,
    val dialog_img: String = ""
)
