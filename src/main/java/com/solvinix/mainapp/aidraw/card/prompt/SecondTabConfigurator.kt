/*
 * Gives each tab a custom view inflated from the second-level tab layout. The view shows the
 * category name for its position, and the first tab's text is coloured blue.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.view.LayoutInflater
import android.widget.TextView

import cn.gravity.android.getColorCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aidraw.data.DrawCategoryData
import com.solvinix.mainapp.main.R

class SecondTabConfigurator(
    private val fragment: TopViewPagerPromptFragment,
    private val tabs: List<DrawCategoryData>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // 创建自定义标签视图
        val customTab =
            LayoutInflater.from(fragment.context).inflate(R.layout.tab_second_custom_view, null)
        val textView = customTab.findViewById<TextView>(R.id.tvTab)
        textView.text = tabs[position].category_name
        // Only position 0 is set blue here; every other tab keeps the layout's default text
        // colour.
        if (position == 0) {
            textView.setTextColor(fragment.getColorCompat(R.color.common_blue))
        }
        tab.customView = customTab
    }
}
