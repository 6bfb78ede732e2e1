/*
 * Sets up the QR dialog builder so that "get" opens the service image page and close runs the
 * review-or-finish flow, both through this config's fragment.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.VipServiceQRCodeDialogBuilder

internal class VipServiceDialogConfig(
    val fragment: PayBaseFragment,
) : (VipServiceQRCodeDialogBuilder) -> Unit {
    override fun invoke(builder: VipServiceQRCodeDialogBuilder) {
        builder.onGet = VipServiceGetAction(this)
        builder.onClose = VipServiceCloseAction(this)
    }
}
