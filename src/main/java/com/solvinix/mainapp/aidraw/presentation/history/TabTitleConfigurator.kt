/*
 * Sets each tab's text from the list by position; the list needs an entry for every pager page, or
 * indexing throws.
 */
package com.solvinix.mainapp.aidraw.presentation.history

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(private val items: List<String>):TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text=items[position]
    }

}
