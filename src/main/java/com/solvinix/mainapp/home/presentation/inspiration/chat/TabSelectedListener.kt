package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

/** A square's category tabs (chats and drawings): the selected tab's text turns blue, the others go back to the plain text colour. */
internal class TabSelectedListener(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = color(tab, R.color.common_blue)

    override fun onTabUnselected(tab: TabLayout.Tab) = color(tab, R.color.font_f17)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun color(tab: TabLayout.Tab, colorRes: Int) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)
            ?.setTextColor(AndroidUiUtils.getColorCompat(tabLayout, colorRes))
    }
}
