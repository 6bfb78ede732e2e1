/*
 * Gives each tab a custom view inflated from tab_second_custom_view3 and labelled with the
 * cate_name of the AIPImgTagData at that position. tabs must hold an AIPImgTagData at every
 * position the mediator asks for, or the cast fails. The tab at position 0 starts with white text
 * and a highlighted background.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aipimg.data.AIPImgTagData
import com.solvinix.mainapp.main.R
import cn.gravity.android.getColorCompat

class AIPImgTabConfigStrategy(
    private val fragment: AIPImgHomeFragment,
    private val tabs: List<*>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The view is inflated with a null parent, so the layout parameters of its root are not
        // applied.
        val tabView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_second_custom_view3, null)
        val tvTab = tabView.findViewById<TextView>(R.id.tvTab)!!
        tvTab.text = (tabs[position] as AIPImgTagData).cate_name
        // Only the first tab gets this style here, and the other tabs keep their layout defaults.
        if (position == 0) {
            tvTab.setTextColor(tvTab.getColorCompat(R.color.white))
            tvTab.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        tab.customView = tabView
    }

}
