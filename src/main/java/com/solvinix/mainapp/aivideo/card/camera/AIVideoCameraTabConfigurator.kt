/*
 * Titles each tab with the category name of the page at the same index.
 */
package com.solvinix.mainapp.aivideo.card.camera

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.aivideo.data.AIVideoCameraSinglePageData

internal class AIVideoCameraTabConfigurator(
    card: AIVideoCameraCard,
    private val data: AIVideoCameraData,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Every page is cast to AIVideoCameraSinglePageData. Any other type throws
        // ClassCastException, and a position beyond the end of items also throws.
        tab.text = (data.items[position] as AIVideoCameraSinglePageData).category_name
    }
}
