package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.subscription.dialog.PayDialogState

/**
 * Wires every dialog callback to a handler holding this config, so all share one fragment and
 * plan.
 */
internal class InterceptDialog2Config(
    val fragment: PayBaseFragment,
    val lifelongPlay: DisCountPlan,
) : (PayDialogState) -> Unit {
    override fun invoke(state: PayDialogState) {
        state.setOnPay(InterceptDialog2ConfirmAction(this))
        state.setOnClose(InterceptDialog2CloseAction(this))
        state.setOnCheckChanged(InterceptDialog2StateListener(this))
        state.setOnContactAgent(InterceptDialog2RetryAction(this))
    }
}
