package com.solvinix.mainapp.setting.customerservice.data

/** A page of the customer-service chat, oldest first. */
data class CSMessageData(
    val items: List<CSMessage> = emptyList(),
    val next_cursor: String = "",
    val has_next: Boolean = false
)
