/*
 * Builds each tab's custom view when TabLayoutMediator attaches the learning tabs. It inflates the
 * shared tab layout, sets the title from tabTitles by position, and gives position 0 the same
 * selected look that TabSelectionStyler applies.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R

/**
 * Learning Tab 样式配置器
 */
class LearningTabConfigurator(
    private val fragment: NewHomeLearningFragment,
    private val tabTitles: List<*>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_top_custom_view_learning, null)
        val tvTab = customView.findViewById<TextView>(R.id.tvTab)
        // tabTitles needs at least as many entries as there are tabs, each a CharSequence, or the
        // index or cast throws.
        tvTab.text = tabTitles[position] as CharSequence

        // Other tabs keep the inflated layout's default styling until the selection listener
        // restyles them.
        if (position == 0) {
            tvTab.setTextColor(AndroidUiUtils.getColorCompat(tvTab, R.color.white))
            tvTab.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }

        tab.customView = customView
    }
}
