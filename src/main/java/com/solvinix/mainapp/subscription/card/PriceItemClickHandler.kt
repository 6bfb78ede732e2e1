/*
 * Click function for a price row that resets the adapter's payMethod to 0, selects the row and
 * then notifies the listener.
 */
package com.solvinix.mainapp.subscription.card

import android.view.View
import com.solvinix.mainapp.data.model.Plan

internal class PriceItemClickHandler(
    private val adapter: PriceItemAdapter,
    private val item: Plan,
    private val isSelected: Boolean,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The check reads the plan's own isSelected flag, so clicking an already selected plan
        // does nothing.
        if (!item.isSelected) {
            adapter.payMethod = 0
            adapter.selectPosition(position)
            adapter.onItemClickListener.onPlanSelected(position, item)
        }
    }
}
