package com.solvinix.mainapp.subscription

import android.content.DialogInterface

/** The praise prompt after a purchase: once it closes, the subscription page closes too. */
internal class GuidePraiseDismissListener(private val fragment: PayBaseFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.activity?.finish()
    }
}
