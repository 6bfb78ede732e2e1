package com.solvinix.mainapp.subscription

import android.content.DialogInterface

/**
 * Dismiss listener that calls showPayFirstTip and then startPriceListTimer on the fragment,
 * whichever dialog closed.
 */
internal class PayDismissListener(
    private val outer: PayBaseFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        outer.showPayFirstTip()
        outer.startPriceListTimer()
    }
}
