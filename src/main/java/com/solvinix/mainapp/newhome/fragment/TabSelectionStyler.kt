/*
 * Restyles tabs as the selection changes. The selected tab gets white text on the main rounded
 * background, and the deselected tab gets font_f17 text on the white rounded background.
 * Reselecting changes nothing.
 */
package com.solvinix.mainapp.newhome.fragment

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

/**
 * Tab 选中/取消选中样式监听器
 */
class TabSelectionStyler : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view or without tvTab are left untouched, so styling depends on
        // tabs being built with the tvTab layout.
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab) ?: return
        tvTab.setTextColor(AndroidUiUtils.getColorCompat(tvTab, R.color.white))
        tvTab.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab) ?: return
        tvTab.setTextColor(AndroidUiUtils.getColorCompat(tvTab, R.color.font_f17))
        tvTab.setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
