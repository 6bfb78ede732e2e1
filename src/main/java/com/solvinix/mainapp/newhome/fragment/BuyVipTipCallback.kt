/*
 * Sets the button handlers on a ConfirmTipDialog supplied by the caller: confirm opens the
 * subscribe page and cancel opens the agent with code 9. It only assigns handlers and never shows
 * the dialog itself.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

/**
 * 购买VIP回调实现类
 * 处理VIP专属功能的使用提示弹窗
 */
class BuyVipTipCallback(
    private val fragment: NewHomeMusicFragment
) : Function1<ConfirmTipDialog, Unit> {
    
    override fun invoke(dialog: ConfirmTipDialog): Unit {
        dialog.onConfirm = {
            fragment.mainNavigator.openSubscribe(
                SubscribeBundleData(
                    targetPage = 1,
                    fromPosition = "引导订阅"
                )
            )
        }
        dialog.onCancel = {
            val agentData = AgentData(9)
            fragment.mainNavigator.openAgent(agentData)
        }
    }
}
