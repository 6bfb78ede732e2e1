package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder

class TipDescDialogConfigurator(val parent: BuyLingliTipDialogAction) :
    (TipDescDialogBuilder) -> Unit {
    /**
     * Sets three actions here, where DescribedTipConfigurator sets two. Cancel and more repeat
     * that dialog's confirm and cancel.
     */
    override fun invoke(tipDescDialogBuilder: TipDescDialogBuilder) {
        tipDescDialogBuilder.setCancelAction(BuyLingliCancelAction(this))
        tipDescDialogBuilder.setMoreAction(BuyLingliMoreAction(this))
        tipDescDialogBuilder.setConfirmAction(BuyLingliConfirmAction(this))
    }
}
