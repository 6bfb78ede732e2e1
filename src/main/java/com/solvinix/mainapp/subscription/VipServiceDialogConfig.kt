package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.data.VipServiceQRCodeDialogBuilder

internal class VipServiceDialogConfig(
    val fragment: PayBaseFragment,
) : (VipServiceQRCodeDialogBuilder) -> Unit {
    /**
     * Both handlers share this config to reach the same fragment.
     */
    override fun invoke(builder: VipServiceQRCodeDialogBuilder) {
        builder.setOnGet(VipServiceGetAction(this))
        builder.setOnClose(VipServiceCloseAction(this))
    }
}
