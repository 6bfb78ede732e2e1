/*
 * Sets up the two buttons of a DescribedTipDialog. Confirm opens the agent screen with
 * AgentLingliData built from the constructor's URL, group key and item type. Cancel opens the
 * subscription screen instead.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class BuyLingliTipSetup(
    private val activity: AIMusicNewActivity, private val buyLingliUrl: String,
    private val groupKey: String, private val itemLingliType: String
) : (DescribedTipDialog) -> Unit {
    override fun invoke(alert: DescribedTipDialog) {
        alert.onConfirm = {
            val data = AgentLingliData().apply {
                url = buyLingliUrl
                action = false
                key = groupKey
                // An empty itemLingliType is replaced by activity.musicType, which is read when
                // confirm is tapped rather than when this object is built.
                contentType = itemLingliType
                    .ifEmpty { activity.musicType }
                warn = false
            }
            val agentData = AgentData(
                fromType = 7,
                lingliData = data
            )
            activity.mainNavigator
                .openAgent(agentData)
        }
        // Cancel does not just dismiss the dialog: it sends the user to subscribe, with
        // SubscribeBundleData built from 1 and a fixed label.
        alert.onCancel = {
            activity.mainNavigator.openSubscribe(
                SubscribeBundleData(
                    1,
                    "引导订阅"
                )
            )
        }
    }
}
