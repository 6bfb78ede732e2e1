package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

/**
 * 灵力购买提示弹窗的配置
 */
internal class BuyLingliTipDialogConfigurer(
    val activity: AIMusicNewActivity, val buyLingliUrl: String, val groupKey: String, val itemLingliType: String
) : (TipDescDialogBuilder) -> Unit {

    override fun invoke(builder: TipDescDialogBuilder) {
        // Each action gets this configurer and reads the activity only when clicked.
        builder.cancelAction = BuyLingliTipFallbackAction(this)
        builder.moreAction = BuyLingliTipMoreAction(this)
        builder.confirmAction = BuyLingliTipConfirmAction(this)
    }
}
