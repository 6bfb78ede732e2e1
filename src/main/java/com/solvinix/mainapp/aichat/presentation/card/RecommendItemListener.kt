/*
 * Passes a clicked recommendation from the card's item adapter to the listener the card holds at
 * click time. A null listener drops the click.
 */
package com.solvinix.mainapp.aichat.presentation.card

import com.solvinix.mainapp.aichat.data.AIChatRecommend
import com.solvinix.mainapp.aichat.data.AIChatRecommendList

class RecommendItemListener(
    private val card: AIChatRecommendCard,
    data: AIChatRecommendList
) : AIChatRecommendCard.ItemAdapter.OnItemClickListener {

    override fun onItemClick(data: AIChatRecommend) {
        card.listener?.onRecommendPicked(data)
    }
}
