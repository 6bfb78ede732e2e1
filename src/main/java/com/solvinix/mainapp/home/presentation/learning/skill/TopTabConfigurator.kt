/*
 * Builds each top tab's custom view for TabLayoutMediator. Every tab gets a freshly inflated
 * layout showing its category_name; only position 0 also gets white text and a rounded background,
 * so the first tab starts out styled differently from the rest.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.learning.data.SkillTagData
import com.solvinix.mainapp.main.R

internal class TopTabConfigurator(
    private val fragment: AISkillHomeFragment,
    private val tabs: List<SkillTagData>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabCustomView = LayoutInflater.from(
            fragment.context
        ).inflate(R.layout.tab_second_custom_view3, null)
        val itemView = tabCustomView.findViewById<TextView>(R.id.tvTab)

        itemView.text = tabs[position].category_name
        // This styling is applied only once, when the tab is configured; later tab selection does
        // not change it here.
        if (position == 0) {

            itemView.setTextColor(
                AndroidUiUtils.getColorCompat(
                    itemView, R.color.white
                )
            )

            itemView.setBackgroundResource(R.drawable.common_btn_bg_radius_25_main)
        }
        tab.customView = tabCustomView

    }
}
