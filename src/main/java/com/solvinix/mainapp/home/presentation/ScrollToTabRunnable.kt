/*
 * Selects a fixed tab index on the fragment's tabItems strip when run. requireView throws if the
 * fragment has no view at that moment.
 */
package com.solvinix.mainapp.home.presentation

import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

internal class ScrollToTabRunnable(
    private val fragment: BaseTagFragment,
    private val index: Int
) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).setCurrentTab(index)
    }
}
