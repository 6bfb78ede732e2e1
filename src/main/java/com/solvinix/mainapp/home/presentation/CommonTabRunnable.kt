/*
 * Runnable that, when run, calls the fragment's addTab with 常用, common and 1, and then calls
 * notifyDataSetChanged on the tabItems SlidingTabLayout so that it redraws its tabs.
 */
package com.solvinix.mainapp.home.presentation

import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

internal class CommonTabRunnable(private val fragment: BaseTagFragment) : Runnable {

    override fun run() {
        val tabLayout = fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
        val layout = fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
        tabLayout.setCurrentTab(layout.tabCount - 1)
        fragment.addTab("常用", "common", 1)
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems).notifyDataSetChanged()
    }
}
