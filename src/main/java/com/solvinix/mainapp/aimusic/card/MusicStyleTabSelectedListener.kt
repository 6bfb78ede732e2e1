package com.solvinix.mainapp.aimusic.card

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

/**
 * Follows the sub-style tab selection: the selected tab's text turns common_blue (as the first tab
 * starts in SubStyleTabConfigurator), the one left goes back to the layout's text colour.
 */
internal class MusicStyleTabSelectedListener(
    private val fragment: TopViewPagerMusicStyleFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = setTabColor(tab, R.color.common_blue)

    override fun onTabUnselected(tab: TabLayout.Tab) = setTabColor(tab, R.color.res_text_primary)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun setTabColor(tab: TabLayout.Tab, color: Int) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(AndroidUiUtils.getColorCompat(fragment, color))
    }
}
