/*
 * Declares callbacks for a card that is selected with its CardData, or dismissed.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.data.model.CardData

interface CardClickListener {
    fun onCardSelected(cardData: CardData)
    fun onCardDismissed()
}
