/*
 * Sets the exchange dialog builder's onGet action to a VipCodeOnGet.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.data.model.CheckVipCodeListData
import com.solvinix.mainapp.home.presentation.dialog.VipCodeExchangeDialogBuilder

/**
 * Keeps outer and data so VipCodeOnGet can later reach the fragment and the member code.
 */
internal class VipCodeDialogSetup(
    val outer: VipCodeCheck,
    val data: CheckVipCodeListData,
) : (VipCodeExchangeDialogBuilder) -> Unit {
    override fun invoke(builder: VipCodeExchangeDialogBuilder) {
        builder.onGet = VipCodeOnGet(this)
    }
}
