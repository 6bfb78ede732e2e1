/*
 * Tab click handler that calls the FunctionAdapter's listener with its position, skipping taps on
 * the tab already selected.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.view.View

class VipTopBannerItemClick(private val adapter: FunctionAdapter, private val position: Int) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (adapter.selectedPosition != position) {
            adapter.onClick.onTabSelected(position)
        }
    }
}
