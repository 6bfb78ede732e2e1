/*
 * Handles a VIP code check result. If the first item has exchange_status 0, it shows the exchange
 * dialog for that item's member_code and stores it in pendingDialog. Otherwise it calls
 * checkBindWX.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.data.model.CheckVipCodeListData

internal class VipCodeCheck(val fragment: UserCenterFragment) :
        (CheckVipCodeListData) -> Unit {
    override fun invoke(data: CheckVipCodeListData) {
        // isNotEmpty guards items[0], and only the first item is ever examined.
        if (data.items.isNotEmpty() && data.items[0].exchange_status == 0) {
            fragment.pendingDialog = com.solvinix.mainapp.aipimg.presentation.Preconditions.showVipCodeExchange(
                    fragment.requireContext(), data.items[0].member_code, VipCodeDialogSetup(this, data)
            )
            // The dismiss listener is attached to the dialog just stored in pendingDialog.
            fragment.pendingDialog?.setOnDismissListener(VipCodeDismissListener(this))

        } else {
            fragment.checkBindWX()
        }
    }
}
