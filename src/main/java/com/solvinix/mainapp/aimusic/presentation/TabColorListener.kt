/*
 * Restyles a tab's custom label on the hot main screen as the selection changes. The selected
 * label gets white text and the main rounded background. An unselected one gets font_f19 text and
 * the efefef background. Tabs start out in the same two looks when they are configured.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

class TabColorListener internal constructor(private val fragment: AIMusicHotMainFragment) :
    TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view, or whose view has no tvTabMusicHome, are skipped by the safe
        // calls.
        tab.customView?.let {
            it.findViewById<TextView>(R.id.tvTabMusicHome)
                ?.setTextColor(AndroidUiUtils.getColorCompat(fragment, R.color.white))
            it.findViewById<TextView>(R.id.tvTabMusicHome)
                ?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        // Hides the soft keyboard on every selection, even when the tab has no custom view.
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            it.findViewById<TextView>(R.id.tvTabMusicHome)
                ?.setTextColor(AndroidUiUtils.getColorCompat(fragment, R.color.font_f19))
            it.findViewById<TextView>(R.id.tvTabMusicHome)
                ?.setBackgroundResource(R.drawable.common_btn_bg_radius_25_efefef)
        }
    }
}
