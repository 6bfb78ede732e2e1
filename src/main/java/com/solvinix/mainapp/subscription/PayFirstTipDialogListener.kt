package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.subscription.dialog.AIAIPayFirstTipDialogBuilder

/** Sets up the first pay tip: its OK shows the lifetime plan and the pay promise. */
internal class PayFirstTipDialogListener(val fragment: PayBaseFragment) : (AIAIPayFirstTipDialogBuilder) -> Unit {
    override fun invoke(builder: AIAIPayFirstTipDialogBuilder) {
        builder.onConfirm = PayFirstTipConfirmAction(this)
    }
}
