/*
 * Configures a ConfirmTipDialog so that confirm opens the subscribe screen and cancel opens the
 * agent screen, both through the fragment's mainNavigator.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog

internal class BuyVipTipConfig(private val fragment: AIVideoDetailFragment) :
    (ConfirmTipDialog) -> Unit {
    override fun invoke(dialog: ConfirmTipDialog) {
        dialog.onConfirm = VipSubscribeAction(fragment)
        dialog.onCancel = VipAgentAction(fragment)
    }
}
