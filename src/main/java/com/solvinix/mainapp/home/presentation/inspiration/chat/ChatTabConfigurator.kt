/*
 * Builds each tab's custom view for a TabLayoutMediator by inflating a tab layout and showing the
 * category name of the item at the same position. The first tab's text is tinted blue.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R

internal class ChatTabConfigurator(
    private val fragment: InspirationChatFragment,
    private val tabItems: List<InspirationTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val binding = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_second_custom_view_inspiration, null)
        binding.findViewById<TextView>(R.id.tvTab).apply {
            // Position indexes tabItems directly, so this list must be the same one that backs the
            // pager adapter, as InspirationChatFragment passes it.
            text = tabItems[position].category_name
            // Only position 0 is tinted here; every other tab keeps the color set in the inflated
            // layout.
            if (position == 0) {
                setTextColor(AndroidUiUtils.getColorCompat(fragment, R.color.common_blue))
            }
        }
        tab.customView = binding
    }
}
