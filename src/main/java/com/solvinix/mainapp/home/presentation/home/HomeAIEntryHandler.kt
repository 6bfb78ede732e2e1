/*
 * Routes taps on home AI entry items to navigation and ignores every tap while the fragment
 * reports its page as locked. An item of type "more" opens the AI image screen. Any other type
 * opens AI chat with a bundle built from the item's config. Both paths first require the account
 * check to pass, while retry opens the AI image screen directly without that check.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryEventListener
import com.solvinix.mainapp.utils.LingliRuleUtils

/**
 * AI 文生文/文生图入口事件处理器
 * 处理 AI 入口的点击事件
 *
 */
class HomeAIEntryHandler(
    private val fragment: HomeFragment,
    hdn: HomeDataNew
) : AiEntryEventListener {

    override fun onAiEntrySelected(data: HomeAIEntryItemData) {
        if (fragment.isPageLocked()) return
        when (data.type) {
            "more" -> {
                if (LingliRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                    fragment.mainNavigator.openAiPimg()
                }
            }

            else -> {
                if (LingliRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                    // Each missing config field falls back to an empty string, or 0 for the model
                    // id, so an item with a null config still yields a bundle; fromTy is always 1
                    // here.
                    val bundleData = AIChatBundleData(
                        fromTy = 1,
                        fromTitle = data.text,
                        prompt = data.config?.input_prompt ?: "",
                        fromModelName = data.config?.model_group_name ?: "",
                        fromModelID = data.config?.model_group_id ?: 0,
                        fromInputTip = data.config?.input_tip ?: "",
                        fromInputWithImgTip = data.config?.input_with_img_tip ?: "",
                        fromInputTopTip = data.config?.top_tip ?: "",
                        fromInputTopTipGif = data.config?.example_new ?: "",
                        fromInputTopTipIcon = data.config?.icon ?: "",
                    )
                    fragment.mainNavigator.openAiChat(bundleData)
                }
            }
        }
    }

    override fun onRetry() {
        if (fragment.isPageLocked()) return
        fragment.mainNavigator.openAiPimg()
    }

}
