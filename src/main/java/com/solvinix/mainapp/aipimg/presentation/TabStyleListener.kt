/*
 * Restyles a tab's custom view as the selection moves. The selected tab's tvTab gets white text on
 * the main rounded background, and the deselected one goes back to the gray style.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The safe calls skip tabs that have no custom view or no tvTab.
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
            setTextColor(AndroidUiUtils.getColorCompat(this, R.color.white))
            setBackgroundResource(com.solvinix.mainapp.main.R.drawable.common_btn_bg_radius_25_main)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.apply {
            setTextColor(AndroidUiUtils.getColorCompat(this, R.color.font_f17))
            setBackgroundResource(com.solvinix.mainapp.main.R.drawable.common_btn_bg_radius_25_gray2)
        }
    }

    /**
     * Reselecting a tab leaves its styling as it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
