/*
 * Restyles tab text on selection changes: the selected tab's text becomes 20sp, common_blue,
 * weight 2, and an unselected one returns to 15sp, font_f17, weight 0.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.setTextWeight
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view or tvTab are skipped; the custom views come from
        // TabTextConfigurator.
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let {
            it.textSize = 20f
            it.setTextColor(AndroidUiUtils.getColorCompat(it, R.color.common_blue))
            it.setTextWeight(2)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.let {
            // 默认样式
            it.textSize = 15f
            it.setTextColor(AndroidUiUtils.getColorCompat(it, R.color.font_f17))
            it.setTextWeight(0)
        }
    }

    /**
     * Reselecting keeps the current style.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
