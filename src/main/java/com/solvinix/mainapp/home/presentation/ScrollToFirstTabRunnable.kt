/*
 * Selects the first tab, index 0, of the fragment's tabItems strip when run. The fragment's view
 * must still exist.
 */
package com.solvinix.mainapp.home.presentation

import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

internal class ScrollToFirstTabRunnable(private val fragment: BaseTagFragment) : Runnable {

    override fun run() {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
            .setCurrentTab(0)
    }
}
