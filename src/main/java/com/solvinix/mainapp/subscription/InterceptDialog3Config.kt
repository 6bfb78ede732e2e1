/*
 * Wires a PayDialogState so confirm selects lifelongPlay and submits, close finishes the activity,
 * the state listener refreshes the high VIP card and retry opens the agent screen.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.subscription.dialog.PayDialogState

internal class InterceptDialog3Config(
    val fragment: PayBaseFragment,
    val lifelongPlay: DisCountPlan,
) : (PayDialogState) -> Unit {
    override fun invoke(state: PayDialogState) {
        state.confirmAction = (InterceptDialog3ConfirmAction(this))
        state.closeAction = (InterceptDialog3CloseAction(this))
        state.stateListener = (InterceptDialog3StateListener(this))
        state.retryAction = (InterceptDialog3RetryAction(this))
    }
}
