/*
 * When the dialog is dismissed, asks the fragment of the given VipCodeCheck to run checkBindWX.
 */
package com.solvinix.mainapp.setting

import android.content.DialogInterface

internal class VipCodeDismissListener(private val listener: VipCodeCheck) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        listener.fragment.checkBindWX()
    }
}
