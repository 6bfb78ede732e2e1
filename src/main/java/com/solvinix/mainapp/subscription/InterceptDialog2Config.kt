/*
 * Fills a PayDialogState with four callbacks: confirm goes to InterceptPlanAction with the
 * fragment and lifelongPlay, while the close, state and retry actions each keep this config to
 * reach the fragment.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.subscription.dialog.PayDialogState

internal class InterceptDialog2Config(
    val fragment: PayBaseFragment,
    val lifelongPlay: DisCountPlan,
) : (PayDialogState) -> Unit {
    override fun invoke(state: PayDialogState) {
        state.confirmAction = (InterceptPlanAction(fragment, lifelongPlay))
        state.closeAction = (InterceptDialog2CloseAction(this))
        state.stateListener = (InterceptDialog2StateListener(this))
        state.retryAction = (InterceptDialog2RetryAction(this))
    }
}
