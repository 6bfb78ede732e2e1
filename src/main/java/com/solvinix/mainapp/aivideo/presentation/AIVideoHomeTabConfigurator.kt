/*
 * Builds the custom view of each tab linked by TabLayoutMediator and labels it with the
 * category_name of the tabData entry at the same position. Only the tab at position 0 starts with
 * the selected look: white text on the rounded main background, the same style
 * AIVideoHomeTabSelectionListener applies on selection. The layout is inflated with a null parent,
 * so its root layout params are dropped.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aivideo.data.AIVideoTabItemData
import com.solvinix.mainapp.main.R
import cn.gravity.android.getColorCompat

internal class AIVideoHomeTabConfigurator(
    private val homeFragment: AIVideoHomeFragment,
    private val tabData: List<AIVideoTabItemData>,
) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabCustomView =
            LayoutInflater.from(homeFragment.context)
                .inflate(R.layout.tab_custom_view_music_home, null)
        val tvTab = tabCustomView.findViewById<TextView>(R.id.tvTabMusicHome)
        tvTab.text = tabData[position].category_name
        if (position == 0) {
            tvTab.setTextColor(homeFragment.getColorCompat(R.color.white))
            tvTab.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        tab.customView = tabCustomView
    }
}
