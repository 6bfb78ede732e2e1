/*
 * Open, subclassable holder for a promotion title with default text.
 */
package com.solvinix.mainapp.data.model

open class PromotionEntry(
    val title: String = "推广Sampleapp，可返现"
)
