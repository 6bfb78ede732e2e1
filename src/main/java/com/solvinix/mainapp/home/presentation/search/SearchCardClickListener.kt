/*
 * Callback that only reacts in `onError`, and only when the item is a CardData; `onData` and
 * `onComplete` do nothing. It builds chat launch data from the card, using `ty` as bot id and the
 * title as name. It then opens the AI chat, reports the card click, posts item click 0 and stores
 * the assistant refresh flag as true.
 */
package com.solvinix.mainapp.home.presentation.search

import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.callback.AssistantItemCallback
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.event.AppEventBus

class SearchCardClickListener(
    private val baseFragment: SearchBaseFragment
) : AssistantItemCallback {

    override fun onData(item: Any) {
    }

    override fun onError(item: Any) {
        if (item is CardData) {
            val assistantData = AssistantData(
                item.title,
                item.thumbUrl,
                item.desc
            )
            val launcherModel = AIChatBundleData(
                fromTy = item.ty,
                fromTitle = item.title,
                assistant = assistantData
            )
            baseFragment.mainNavigator.openAiChat(launcherModel)
            baseFragment.mainViewModel.sendCardClick(item.ty)
            AppEventBus.instance.postItemClick(0)
            AppContext.storageManager().stableStorage().putBoolean("key_assistant_refresh", true)
        }
    }

    override fun onComplete() {
    }
}
