/*
 * Keeps tab text styling and ApplyFragment's tabPosition in step with the selected tab. On select,
 * the tab takes the selected look and the fragment switches mode. On unselect, the text returns to
 * 15, font_f17 and style 0.
 */
package com.solvinix.mainapp.home.presentation.apply

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setTextStyle
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

class TabSelectionListener(private val fragment: ApplyFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let { tabTv ->
            tabTv.textSize = 18F
            tabTv.setTextColor(AndroidUiUtils.getColorCompat(tabTv, R.color.common_blue))
            tabTv.setTextStyle(2)
        }
        // Page 0 (创作) maps to 1 and page 1 (助理) to 0. This must run before refreshSearchHints,
        // which reads tabPosition to choose its hints.
        fragment.setTabPosition(if (tab.position == 0) 1 else 0)
        fragment.updateTopEntryVisibility()
        fragment.refreshSearchHints()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let { tabTv ->
            tabTv.textSize = 15F
            tabTv.setTextColor(AndroidUiUtils.getColorCompat(tabTv, R.color.font_f17))
            tabTv.setTextStyle(0)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
