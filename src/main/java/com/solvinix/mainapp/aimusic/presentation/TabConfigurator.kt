/*
 * Supplies TabLayoutMediator with one custom view per tab. Each is inflated from
 * tab_custom_view_music_home and labeled with the category_name of the tab entry at the same
 * position.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

internal class TabConfigurator(
    private val fragment: AIMusicHotMainFragment,
    private val tabs: List<AIMusicTabItemData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with a null parent; the view is attached only when assigned to the tab's
        // customView.
        val customView = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.tab_custom_view_music_home, null)
        customView.findViewById<TextView>(R.id.tvTabMusicHome).apply {
            // tabs must hold an entry for every position the mediator asks for, or the index
            // throws.
            text = tabs[position].category_name
            // Only the first tab starts in the selected style. The others keep the layout's
            // default look until a tab selection listener restyles them.
            if (position == 0) {
                setTextColor(AndroidUiUtils.getColorCompat(fragment, R.color.white))
                setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
            }
        }
        tab.customView = customView
    }
}
