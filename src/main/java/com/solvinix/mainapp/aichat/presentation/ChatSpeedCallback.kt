/*
 * Handles the reply to a fast-mode request for one chat message. Success marks the message as no
 * longer waiting and as speeding, redraws it, turns on the fast switch and refreshes the balance.
 * Error 2017 gathers the model key and buy link from the cached config, fetches a lingli
 * description and shows a dialog whose confirm opens a purchase agent. Any other failure only
 * hides the loading indicator.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.Switch
import app.util.text.TextHelper
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R

internal class ChatSpeedCallback(
    private val fragment: AIChatFragment,
    private val itemMsg: Message,
) : (SimpleResponse) -> Unit {

    override fun invoke(response: SimpleResponse) {
        // Runs before the branch, so every outcome dismisses the loading indicator.
        fragment.hideLoading()
        if (response.succeed) {
            itemMsg.waiting = false
            itemMsg.speeding = true
            // The flags are set first so the redraw reflects them.
            fragment.updateLastMessageWaiting(message = itemMsg)
            val sw = fragment.requireView().findViewById<Switch>(R.id.switcherChatInputTopFast)
            sw.setChecked(true)
            fragment.refreshLingliBalance()

        } else if (response.errorCode == 2017) {
            // Error 2017: show the lingli description dialog with a link to buy more
            val components = AppContext.instance.appComponent()
            val stableStorage = components.stableStorage()
            val type = ConfigDataCacheI().getType()
            // With nothing cached this is null, and groupKey and buyLingilUrl stay empty.
            val configData = stableStorage.get("common_config", type) as ConfigData?
            var buyLingilUrl = ""
            var groupKey = ""
            if (configData != null) {
                // A null model_id matches id 0. The first matching model gives the key, and no
                // match leaves it empty.
                groupKey = TextHelper.iteratorModelText(configData).asSequence().filter {
                        m ->
                    m.modelId == (itemMsg.model_id ?: 0)
                }.map { m ->
                    m.modelKey
                }.firstOrNull().orEmpty()
                buyLingilUrl = configData.profile.buyLingilUrl
            }
            val chat = fragment.chatViewModel
            // An empty content_type falls back to "text".
            val contentType = chat.content_type.ifEmpty { "text" }
            val modelId = itemMsg.model_id ?: 0
            fragment.showLoading()
            fragment.mainViewModel.getLingliDesc(
                groupKey,
                contentType,
                modelId,
                capacities = itemMsg.capacities ?: emptyList()
            ) { data ->
                fragment.hideLoading()
                val context = fragment.requireContext()
                val dialog = Preconditions.createDialog(context, TextHelper.getPolicyName(context, data),
                    TextHelper.getChangeNumSum(data), TextHelper.isNewVip2()) {
                    // Uses values captured before the request, so confirming sends the same key,
                    // model and capacities that the description was fetched for.
                    onConfirm = {
                        val data = AgentLingliData()
                        data.url = buyLingilUrl
                        data.action = true
                        data.key = groupKey
                        data.contentType = contentType
                        data.modelId = modelId
                        data.capacities = itemMsg.capacities ?: emptyList()
                        data.warn = false
                        val agent = AgentData(7, lingliData = data)
                        fragment.mainNavigator.openAgent(agent)
                    }
                }
                fragment.currentDialog = dialog
            }
        }
    }
}
