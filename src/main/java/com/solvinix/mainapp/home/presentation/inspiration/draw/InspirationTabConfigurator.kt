/*
 * Supplies TabLayoutMediator with one custom tab view per position, inflated from a layout and
 * titled with that item's category_name.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R

internal class InspirationTabConfigurator(
    private val fragment: InspirationDrawFragment,
    private val tabItems: List<InspirationTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabView =
            LayoutInflater.from(fragment.context)
                .inflate(R.layout.tab_second_custom_view_inspiration, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.tvTab)
        tabTitle.text = tabItems[position].category_name

        // Only the tab at position 0 gets common_blue here, so the first tab starts highlighted
        // and the others keep the layout's text color; position must lie within tabItems.
        if (position == 0) {
            tabTitle.setTextColor(
                     AndroidUiUtils.getColorCompat(fragment, R.color.common_blue)
            )
        }
        tab.customView = tabView
    }
}
