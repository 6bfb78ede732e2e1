package com.solvinix.mainapp.data.model

/**
 * Cards found by aimoss/card/search.
 */
data class SearchResultData(
    val items: List<CardData> = emptyList()
)
