/*
 * Tab listener of the prompt library's category tabs: the chosen tab's label turns blue (the others
 * back to the normal text colour) and the soft keyboard closes, as on the params tabs.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.widget.TextView
import cn.gravity.android.getColorCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

class PromptTabSelectedListener(private val fragment: TopViewPagerPromptFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(fragment.getColorCompat(R.color.common_blue))
        fragment.activity?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(fragment.getColorCompat(R.color.font_f22))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
