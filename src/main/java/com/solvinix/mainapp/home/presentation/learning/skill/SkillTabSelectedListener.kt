package com.solvinix.mainapp.home.presentation.learning.skill

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

/**
 * The skill home's category tabs: the selected tab gets the look TopTabConfigurator gives the first
 * tab (white text on the main rounded background); an unselected tab goes back to the layout's look.
 */
class SkillTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let {
            it.setTextColor(AndroidUiUtils.getColorCompat(it, R.color.white))
            it.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let {
            it.setTextColor(AndroidUiUtils.getColorCompat(it, R.color.font_f17))
            it.background = null
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
