/*
 * Runs a fresh chat screen. It sets fromTy to 1, runs the inherited setup, then adjusts the model
 * selection and temperature from the stored "common_config" entry. Recommendations load unless
 * fromModifyImg is set and appear on the card with the nested listener. Picking a recommendation
 * fills the input box with its content instead of sending it.
 */
package com.solvinix.mainapp.aichat.presentation.newchat

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.AIChatRecommend
import com.solvinix.mainapp.aichat.data.AIChatRecommendList
import com.solvinix.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.solvinix.mainapp.aichat.presentation.card.RecommendCardListener
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewChatFragment : Hilt_NewChatFragment() {
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Set before super so the inherited setup already sees the value 1.
        fromTy = 1
        super.onViewPrepared(view, savedInstanceState)
        AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", NewChatDefaultModelConfigTypeToken().type)
            ?.apply {
                // Only ids of 1 or less are replaced. For example, id 0 with a default entry whose
                // id is 5 becomes 5, and with no default entry it becomes 1.
                if (modelId <= 1) {
                    // Fall back to the configured default model, or id 1 with an empty name
                    val defaultModel = models.text.find {
                        it.isDefault
                    }
                    modelId = defaultModel?.modelId ?: 1
                    modelName = defaultModel?.modelName ?: ""
                }
                chat.chatCreative?.apply {
                    // Runs every time the view is prepared, so the temperature returns to the
                    // configured default whenever chatCreative is present.
                    temperature = defaultValue
                }
            }
    }

    override fun getPageName(): String {
        return "chatPage"
    }

    override fun loadRecommend() {
        // When skipped here, the card is never filled and loading is not hidden by this method.
        if (fromModifyImg) {
            return
        }
        AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", NewChatRecommendConfigTypeToken().type)?.apply {
                chat.chatRecommend?.apply {
                    if (isOpen) {
                        // The limit comes from the config, but the second argument is always 0
                        // here, unlike the fromTy passed by the assistant screen.
                        chatViewModel.chatRecommend(limit, 0) {
                                recommendList ->
                            hideLoading()
                            requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).apply {
                                setListener(NewChatRecommendListener(this@NewChatFragment))
                                showView(AIChatRecommendList(recommendList, true))
                            }

                        }
                    }
                }
            }

    }

    /**
     * Only the card is hidden here; this screen has no assistant header.
     */
    override fun hideRecommendCard() {
        if (isSent) {
            return
        }
        requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).apply {
            ViewUtils.hide(this)
        }
        super.hideRecommendCard()
    }

    // Handles retry on the recommend card and puts a picked recommendation into the input field
    class NewChatRecommendListener(private val fragment: NewChatFragment) : RecommendCardListener {

        override fun onRefresh() {
            // If the availability check fails, no loading indicator is shown and no request is
            // made.
            if (!AppContext.appState().checkAvailable(true)) {
                return
            }
            fragment.showLoading()
            fragment.loadRecommend()
        }

        override fun onRecommendPicked(chatRecommend: AIChatRecommend) {
            chatRecommend.apply {
                fragment.apply {
                    // Uses view?. so a pick that arrives after the view is gone does nothing; the
                    // cursor is placed after the inserted content.
                    view?.findViewById<EditText>(R.id.etInputMsg)?.apply {
                        ViewUtils.show(this)
                        setText(content)
                        setSelection(content.length)
                    }
                    // The default prompt text is hidden so it does not show alongside the filled
                    // input.
                    view?.findViewById<TextView>(R.id.tvInputDefault)?.apply {
                        ViewUtils.hide(this)
                    }
                }
            }

        }
    }


}
