/*
 * Runs the chat screen for one assistant. Before the inherited view setup runs, it moves an
 * assistant record from a cached property into the view model. It then fills an assistant header
 * (avatar, title, description) and a recommendation card. Recommendations are requested only when
 * the stored "common_config" entry exists and its chat recommend section is open; the callback
 * hides loading and shows the list on the card. The nested listener retries the request or sends a
 * picked recommendation as a message.
 */
package com.solvinix.mainapp.aichat.presentation.assistant

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.R as BaseR
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aichat.data.AIChatRecommend
import com.solvinix.mainapp.aichat.data.AIChatRecommendList
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.solvinix.mainapp.aichat.presentation.card.RecommendCardListener
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssistantChatFragment : Hilt_AssistantChatFragment() {

    /**
     * Backed by the value cached under this key and may be null; when null, onViewPrepared leaves
     * the view model's assistantData unchanged.
     */
    private val assistantConfigMsg: AssistantData? by CacheBackedProperty("ai_chat_data_assistant_config_msg")


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        assistantConfigMsg?.let {
            chatViewModel.assistantData = it
        }
        // Called after the assignment, so the view model already holds the assistant record when
        // the inherited setup runs.
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun getPageName(): String {
        return "assistantChatPage"
    }


    /**
     * Does nothing, and does not hide loading, when the config entry is missing, chatRecommend is
     * null or isOpen is false; it passes the inherited fromTy to the request.
     */
    override fun loadRecommend() {
        AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", AssistantConfigTypeToken().type)?.apply {
                chat.chatRecommend?.apply {
                    if (isOpen) {
                        chatViewModel.chatRecommend(limit, fromTy) {
                            recommendList ->
                            hideLoading()
                            // The listener is set again each time results arrive, always wrapping
                            // this fragment.
                            requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).apply {
                                setListener(AssistantRecommendListener(this@AssistantChatFragment))
                                showView(AIChatRecommendList(recommendList, false))
                            }
                        }
                    }
                }
            }
    }

    /**
     * Once a message is sent, the card and the header both stay as they are and the inherited
     * handling is skipped.
     */
    override fun hideRecommendCard() {
        if (isSent) {
            return
        }

        requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).apply {
            ViewUtils.hide(this)
        }
        requireView().findViewById<LinearLayout>(R.id.llAssistant).apply {
            ViewUtils.hide(this)
        }
        super.hideRecommendCard()
    }

    override fun bindAssistantData() {
        if (isSent) {
            return
        }

        // Without assistant data the header is left in its current state.
        val assistantData = chatViewModel.assistantData ?: return
        requireView().findViewById<LinearLayout>(R.id.llAssistant).apply {
            ViewUtils.show(this)
            ImageLoaderFactory.getLoader().display(
                requireView().findViewById<ShapeableImageView>(R.id.ivAssistant),
                assistantData.thumbUrl,
                DisplayConfig.create()
                    .setErrorPlaceholder(BaseR.drawable.icon_assistant_default)
            )
            requireView().findViewById<TextView>(R.id.tvAssistantTitle).apply {
                text = assistantData.title
                ViewUtils.applyTextStyle(this)
            }
            requireView().findViewById<TextView>(R.id.tvAssistantDesc).apply {
                text = assistantData.assistant
            }
        }
    }

    // Handles retry and item selection on the recommend card
    class AssistantRecommendListener(private val fragment: AssistantChatFragment) : RecommendCardListener {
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
                // A title "Plan" with content "a trip" sends "Plan,a trip"; an empty title sends
                // the content alone.
                if (TextUtils.isEmpty(title)) {
                    fragment.sendMessage((content))
                } else {
                    fragment.sendMessage(
                        title + "," + content
                    )
                }
            }
        }
    }

}
