/*
 * Restyles the custom tab views from AIVideoHomeTabConfigurator as the selection moves. The
 * selected tab gets white text and the rounded main background. The tab being left gets font_f19
 * text and no background. The safe calls skip tabs that lack a custom view or a tvTabMusicHome
 * text, and reselecting a tab does nothing.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R
import cn.gravity.android.getColorCompat

class AIVideoHomeTabSelectionListener(private val homeFragment: AIVideoHomeFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.apply {
            findViewById<TextView>(R.id.tvTabMusicHome)?.setTextColor(homeFragment.getColorCompat(R.color.white))
            findViewById<TextView>(R.id.tvTabMusicHome)
                ?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        // 隐藏键盘
        KeyboardUtils.hideSoftInput(homeFragment.requireActivity())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.apply {
            findViewById<TextView>(R.id.tvTabMusicHome)?.setTextColor(homeFragment.getColorCompat(R.color.font_f19))
            findViewById<TextView>(R.id.tvTabMusicHome)?.background = null
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
