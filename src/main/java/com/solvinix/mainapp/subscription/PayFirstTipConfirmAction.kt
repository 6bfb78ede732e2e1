/*
 * Confirming the first tip shows the lifetime VIP view, then the payment promise, on the
 * listener's fragment.
 */
package com.solvinix.mainapp.subscription

internal class PayFirstTipConfirmAction(
    private val listener: PayFirstTipDialogListener,
) : () -> Unit {
    override fun invoke() {
        listener.fragment.showLifeVipView()
        listener.fragment.showPayPromise()
    }
}
