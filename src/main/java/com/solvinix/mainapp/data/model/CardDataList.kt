package com.solvinix.mainapp.data.model

/**
 * One page of cards. msg carries the error text when the request failed.
 */
data class CardDataList(
    val items: List<CardData> = emptyList(),
    val next_cursor: String = "",
    val has_next: Boolean = false,
    val msg: String = ""
)
