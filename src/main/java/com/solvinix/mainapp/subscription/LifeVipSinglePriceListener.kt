/*
 * Receives each animated price step for the selected VIP plan and posts UI updates to the
 * tvLifeVipSinglePrice view.
 */
package com.solvinix.mainapp.subscription

import android.widget.TextView
import com.solvinix.mainapp.main.R

internal class LifeVipSinglePriceListener(
    val fragment: PayBaseFragment,
) : (Int) -> Unit {
    override fun invoke(price: Int) {
        // selectedVipPlan must be non-null whenever a step arrives, or the !! throws.
        val plan = fragment.selectedVipPlan!!
        // Stop the countdown once the animated price reaches the real price.
        if (price == plan.realPrice) {
            val timer = fragment.countDownTimer
            if (timer != null) {
                timer.cancel()
            }

            // The style task is posted to the view's queue only on the final step.
            val priceView = fragment.view?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
            if (priceView != null) {
                priceView.post(LifeVipPriceStyleTask(this))
            }
        }

        // Runs for every step, the final one included, so the last price text is written as well;
        // nothing is posted if the fragment has no view.
        val priceTextView = fragment.view?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
        if (priceTextView != null) {
            priceTextView.post(LifeVipPriceTextTask(this, price))
        }
    }
}
