/*
 * Holds a fragment and one discount plan; when invoked, it selects that plan on the fragment, then
 * starts the reset-and-submit step.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.DisCountPlan

/** Anonymous Function0: `{ selectDiscountPlan(lifelongPlay); resetPromiseAndSubmit() }`. Extracted from showInterceptDialog1. */
internal class InterceptPlanAction(
    private val fragment: PayBaseFragment,
    private val lifelongPlay: DisCountPlan,
) : () -> Unit {
    override fun invoke() {
        fragment.selectDiscountPlan(lifelongPlay)
        // Called second, so swapping the two calls would submit before lifelongPlay is selected.
        fragment.resetPromiseAndSubmit()
    }
}
