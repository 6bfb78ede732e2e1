/*
 * Performs the same two steps as InterceptPlanAction: selects the captured plan on the fragment,
 * then calls resetPromiseAndSubmit.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.model.DisCountPlan

/** Anonymous Function0: `{ selectDiscountPlan(lifelongPlay); resetPromiseAndSubmit() }`. Extracted from showInterceptDialog2. */
internal class InterceptPlanAltAction(
    private val fragment: PayBaseFragment,
    private val lifelongPlay: DisCountPlan,
) : () -> Unit {
    override fun invoke() {
        fragment.selectDiscountPlan(lifelongPlay)
        // Must follow selectDiscountPlan, or the submit runs before lifelongPlay becomes the
        // chosen plan.
        fragment.resetPromiseAndSubmit()
    }
}
