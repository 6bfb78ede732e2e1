/*
 * When the dialog is dismissed, calls showGuideHomeVipDialog on the home activity.
 */
package com.solvinix.mainapp.home

import android.content.DialogInterface

internal class HomeDismissListener(private val activity: HomeActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        activity.showGuideHomeVipDialog()
    }
}
