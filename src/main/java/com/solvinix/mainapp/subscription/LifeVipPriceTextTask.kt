package com.solvinix.mainapp.subscription

import android.widget.TextView
import com.solvinix.mainapp.main.R

/**
 * Runnable that writes the captured Int price as plain decimal text into tvLifeVipSinglePrice. It
 * is skipped when the fragment view is null.
 */
internal class LifeVipPriceTextTask(
    private val outer: LifeVipSinglePriceListener,
    private val price: Int,
) : Runnable {

    override fun run() {
        outer.fragment.view
            ?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
            ?.text = "$price"
    }
}
