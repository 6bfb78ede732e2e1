/*
 * Builds each tab's custom view from tab_second_custom_view2 and shows the label at that position.
 * labels needs at least as many entries as the pager has pages.
 */
package com.solvinix.mainapp.home.presentation.apply

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setTextStyle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R

internal class TabLabelStrategy(
    private val fragment: ApplyFragment,
    private val labels: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_second_custom_view2, null)
        val tvTab = customView.findViewById<TextView>(R.id.tvTab)
        tvTab.text = labels[position]
        // Page 0 is selected during attach, before TabSelectionListener is registered. Its
        // selected look is therefore set here and matches onTabSelected: 18, common_blue, style 2.
        if (position == 0) {
            tvTab.textSize = 18F
            tvTab.setTextColor(AndroidUiUtils.getColorCompat(tvTab, R.color.common_blue))
            tvTab.setTextStyle(2)
        }
        tab.customView = customView
    }
}
