package com.solvinix.mainapp.setting

import com.solvinix.mainapp.data.VipServiceQRCodeDialogBuilder

/**
 * Sets the QR code dialog builder's onGet action.
 */
internal class VipServiceQrBuilder(val outer: UserCenterInitListener11) :
        (VipServiceQRCodeDialogBuilder) -> Unit {
    override fun invoke(builder: VipServiceQRCodeDialogBuilder) {
        // Passes itself so the onGet action can reach the fragment through outer.
        builder.onGet = VipServiceQrOnGet(this)
    }
}
