/*
 * On dialog dismissal, resets TipActivity's vip-code handled flag to false, then calls
 * checkBindWX, in that order.
 */
package com.solvinix.mainapp.signin

import android.content.DialogInterface

internal class VipCodeDismissListener(private val checkVipCode: CheckVipCode) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        TipActivity.setVipCodeHandled(checkVipCode.tipActivity(), false)
        checkVipCode.tipActivity().checkBindWX()
    }
}
