package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

/**
 * Confirm opens the agent page with the owner's buy URL and group key. Cancel opens the subscribe
 * page instead.
 */
class BuyLingliTipSetup(private val owner: BuyLingliTipOwner) :
    (DescribedTipDialog) -> Unit {
    override fun invoke(alert: DescribedTipDialog) {
        alert.setOnConfirm {
            val data = AgentLingliData().apply {
                url = owner.buyLingliUrl
                action = false
                key = owner.groupKey
                contentType = owner.itemLingliType
                    .ifEmpty { owner.activity.getMusicType() }
                warn = false
            }
            val agentData = AgentData(
                fromType = 7,
                lingliData = data
            )
            owner.activity.getRouter()
                .openAgent(agentData)
        }
        alert.setOnCancel {
            owner.activity.getRouter().openSubscribe(
                SubscribeBundleData(
                    type = 1,
                    from = "引导订阅"
                )
            )
        }
    }
}
