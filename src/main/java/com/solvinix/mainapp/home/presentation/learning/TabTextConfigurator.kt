/*
 * Builds each tab's custom view with its title from tabTitles, giving position 0 the same selected
 * look TabSelectionListener applies, since that listener is added after the first selection.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setTextWeight
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R

internal class TabTextConfigurator(
    private val fragment: LearningHomeFragment,
    private val tabTitles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so a new view is made for each tab.
        val customView = LayoutInflater.from(fragment.context).inflate(R.layout.tab_top_custom_view_learning, null)
        val tabTextView = customView.findViewById<TextView>(R.id.tvTab)
        // position must be below tabTitles.size; the pager's page count equals that size.
        tabTextView.text = tabTitles[position]

        // Other tabs keep the layout's own text style until TabSelectionListener changes them.
        if (position == 0) {
            tabTextView.textSize = 20f
            tabTextView.setTextColor(AndroidUiUtils.getColorCompat(tabTextView, R.color.common_blue))
            tabTextView.setTextWeight(2)
        }

        tab.customView = customView

    }
}
