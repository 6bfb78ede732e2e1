/*
 * Callbacks for dismissing a card and for clicking one CardData card.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.data.model.CardData

interface CardActionListener {
    fun onCardDismiss()
    fun onCardClick(card: CardData)
}
