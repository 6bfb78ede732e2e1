/*
 * The QR dialog's onGet action, which opens customer service on the listener's fragment.
 */
package com.solvinix.mainapp.setting

internal class VipServiceQrOnGet(private val outer: VipServiceQrBuilder) : () -> Unit {
    override fun invoke() {
        outer.outer.fragment.openCustomerService()
    }
}
