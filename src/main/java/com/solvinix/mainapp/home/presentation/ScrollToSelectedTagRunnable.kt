/*
 * Selects the tab at the selected tag's position in the fragment's tag list. If that tag is
 * absent, indexOf yields -1, and that -1 is passed on unchanged.
 */
package com.solvinix.mainapp.home.presentation

import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

internal class ScrollToSelectedTagRunnable(private val fragment: BaseTagFragment) : Runnable {

    override fun run() {
        val selectedIndex = fragment.getTagList().indexOf(fragment.getSelectedTag())
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)
            .setCurrentTab(selectedIndex)
    }
}
