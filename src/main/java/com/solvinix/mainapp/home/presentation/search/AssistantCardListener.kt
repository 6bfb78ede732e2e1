/*
 * Selecting a card opens the AI chat. The launch data uses `ty` as bot id and the title as name,
 * plus assistant data from the title, thumbnail and description. The click is reported and item
 * click 0 is posted. Dismissing switches to tab 1, but only when the host activity is
 * HomeActivity.
 */
package com.solvinix.mainapp.home.presentation.search

import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.presentation.card.CardClickListener

class AssistantCardListener(private val fragment: SearchFragment) : CardClickListener {

    override fun onCardSelected(data: CardData) {
        val launcherModel = AIChatBundleData(
            fromTy = data.ty,
            fromTitle = data.title,
            assistant = AssistantData(
                data.title,
                data.thumbUrl,
                data.desc
            )
        )
        fragment.mainNavigator.openAiChat(launcherModel)
        fragment.mainViewModel.sendCardClick(data.ty)
        AppEventBus.instance.postItemClick(0)
    }

    override fun onCardDismissed() {
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).selectTab(1)
        }
    }
}
