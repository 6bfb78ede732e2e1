/*
 * Handles home card taps and dismissal. A tap, unless the page is locked, opens the article screen
 * for the card, reports the card's type to the view model and posts item-click event 1. Dismissal
 * selects tab 0 on a HomeActivity host, with no lock check.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.presentation.card.CardActionListener

/**
 * 卡片点击事件处理器
 *
 */
class HomeCardHandler(
    private val fragment: HomeFragment,
) : CardActionListener {

    override fun onCardClick(data: CardData) {
        if (fragment.isPageLocked()) return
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
