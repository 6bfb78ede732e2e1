package com.solvinix.mainapp.subscription

import android.widget.TextView
import com.solvinix.mainapp.main.R

internal class LifeVipPriceTextTask(
    private val outer: LifeVipSingleCallback,
    private val price: Int,
) : Runnable {

    override fun run() {
        // Skipped when the fragment has no view; the price is shown as a bare integer.
        outer.owner.fragment.view
            ?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
            ?.text = "$price"
    }
}
