/*
 * Gives each sub-style tab a custom view, inflated from tab_second_custom_view, that shows the
 * category name.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.LayoutInflater
import android.widget.TextView

import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicStyleSubListData
import com.solvinix.mainapp.main.R

internal class SubStyleTabConfigurator(
    private val fragment: TopViewPagerMusicStyleFragment,
    private val tabs: List<AIMusicStyleSubListData>,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabView =
            LayoutInflater.from(fragment.getContext()).inflate(R.layout.tab_second_custom_view, null)
        val text = tabView.findViewById<TextView>(R.id.tvTab)
        text.setText(tabs[position].category_name)
        // Only the first tab is colored common_blue here; the other tabs keep the layout's text
        // color.
        if (position == 0) {
            text.setTextColor(AndroidUiUtils.getColorCompat(fragment, R.color.common_blue))
        }
        tab.setCustomView(tabView)
    }
}
