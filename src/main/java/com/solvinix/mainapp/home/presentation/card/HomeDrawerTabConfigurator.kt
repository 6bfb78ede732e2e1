/*
 * TabLayoutMediator strategy that gives each drawer tab a custom view whose title comes from
 * tabTitles. It pre-styles the first tab as selected, and HomeDrawerTabSelectionListener then
 * switches the styling as the selection changes.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

/**
 * 自定义标签配置
 */
internal class HomeDrawerTabConfigurator(private val drawerCard: HomeDrawerCard, private val tabTitles: List<String>): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        val customView = LayoutInflater.from(drawerCard.context)
            .inflate(R.layout.tab_home_drawer_custom_view, null)

        val tabText = customView.findViewById<TextView>(R.id.tvDrawerTab)
        // tabTitles needs an entry for every tab position, otherwise this line throws
        // IndexOutOfBoundsException.
        tabText.text = tabTitles[position]

        // These are the same background and text colors that onTabSelected applies, so tab 0 looks
        // selected from the start.
        if(position ==0){
            // 第一个tab默认选中状态background
            customView.findViewById<LinearLayout>(R.id.rootDrawerTab)?.setBackgroundResource(R.color.app_main)

            tabText.setTextColor(
                AndroidUiUtils.getColorCompat(drawerCard, R.color.white))
        }

        // 应用自定义 View 到 Tab
        tab.customView = customView

    }
}
