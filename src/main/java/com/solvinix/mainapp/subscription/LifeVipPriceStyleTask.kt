package com.solvinix.mainapp.subscription

import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

/**
 * Runnable that applies ViewUtils text style 2 to the fragment's tvLifeVipSinglePrice TextView and
 * does nothing when the fragment has no view.
 */
internal class LifeVipPriceStyleTask(
    private val outer: LifeVipSinglePriceListener
) : Runnable {

    override fun run() {
        outer.fragment.view?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
            ?.also { ViewUtils.setTextStyle(it, 2) }
    }
}
