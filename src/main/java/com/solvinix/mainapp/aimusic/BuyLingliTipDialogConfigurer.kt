package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

/**
 * 灵力购买提示弹窗的配置
 */
internal class BuyLingliTipDialogConfigurer(val host: BuyLingliTipHost) : (TipDescDialogBuilder) -> Unit {

    override fun invoke(builder: TipDescDialogBuilder) {
        // Each action gets this configurer and reads the activity through host only when clicked.
        builder.setCancelAction(BuyLingliTipCancelAction(this))
        builder.setMoreAction(BuyLingliTipMoreAction(this))
        builder.setConfirmAction(BuyLingliTipConfirmAction(this))
    }
}
