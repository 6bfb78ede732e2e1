/*
 * Confirm first makes lifelongPlay the selected plan on the fragment, then calls
 * resetPromiseAndSubmit.
 */
package com.solvinix.mainapp.subscription

internal class InterceptDialog3ConfirmAction(
    private val config: InterceptDialog3Config,
) : () -> Unit {
    override fun invoke() {
        config.fragment.selectDiscountPlan(config.lifelongPlay)
        config.fragment.resetPromiseAndSubmit()
    }
}
