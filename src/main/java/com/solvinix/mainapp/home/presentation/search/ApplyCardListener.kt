/*
 * A click opens the card, reports its `ty` and posts item click 1. Dismissing selects tab 0, but
 * only when the host activity is HomeActivity.
 */
package com.solvinix.mainapp.home.presentation.search

import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.presentation.card.CardActionListener

class ApplyCardListener(private val fragment: SearchFragment) : CardActionListener {

    override fun onCardClick(data: CardData) {
        fragment.mainNavigator.openMyArticle(data)
        fragment.mainViewModel.sendCardClick(data.ty)
        AppEventBus.instance.postItemClick(1)

    }

    override fun onCardDismiss() {
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).selectTab(0)
        }
    }
}
