/*
 * Sets up a confirm tip dialog so that confirming opens subscription and cancelling opens the
 * agent screen, both through this fragment's navigator.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.ConfirmTipDialog

class ShowBuyVipTipDialog1(val fragment: AIMusicCreateBaseFragment) :
    Function1<ConfirmTipDialog, Unit> {
    override fun invoke(dialog: ConfirmTipDialog) {
        dialog.onConfirm = ShowBuyVipTipDialog11(this)
        dialog.onCancel = ShowBuyVipTipDialog12(this)
    }
}
