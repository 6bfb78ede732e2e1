package com.solvinix.mainapp.aichat.data

import com.solvinix.mainapp.data.model.CardData

/**
 * AIChatDefaultGuide
 */
data class AIChatDefaultGuide(
    val items: List<CardData> = emptyList(),
)
