/*
 * Labels each top-level style tab with the category_name of the matching styleAllData item.
 */
package com.solvinix.mainapp.aimusic.card

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicStyleAllData

internal class MusicStyleTabConfigurator(
    card: AIMusicStyleCard,
    private val styleAllData: AIMusicStyleAllData
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position indexes items directly, so the pager must have no more pages than there are
        // items.
        tab.text = styleAllData.items[position].category_name
    }
}
