/*
 * Wires a SingleActionTipDialog's confirm action to PayPageAfterTipConfirm, which opens the
 * subscribe page for this fragment.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.home.presentation.dialog.tip.SingleActionTipDialog

internal class PayPageAfterTipConfigurer(private val fragment: UserCenterFragment) : Function1<SingleActionTipDialog, Unit> {

    override fun invoke(p1: SingleActionTipDialog) {
        p1.onConfirm = PayPageAfterTipConfirm(fragment)
    }
}
