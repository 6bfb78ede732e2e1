/*
 * Wires a ConfirmTipDialog's two callbacks: confirm opens the subscription page and cancel opens
 * the agent screen. Each action holds this configurer and reaches the activity only when clicked.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog

/**
 * VIP购买提示弹窗的配置
 */
internal class BuyVipTipDialogConfigurer(val activity: AIMusicNewActivity) : (ConfirmTipDialog) -> Unit {

    override fun invoke(dialog: ConfirmTipDialog) {
        dialog.onConfirm = BuyVipTipSubscribeAction(this)
        dialog.onCancel = BuyVipTipAgentAction(this)
    }
}
