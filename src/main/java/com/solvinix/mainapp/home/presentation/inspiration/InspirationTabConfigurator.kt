/*
 * Fills each TabLayout tab with an inflated custom view showing its title, and gives the initially
 * highlighted tab the same larger blue bold look that the selection listener applies.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import android.view.LayoutInflater
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R

/**
 * 实现配置Tab的自定义视图内容和基本的样式设置
 */
internal class InspirationTabConfigurator(
    private val fragment: InspirationFragment,
    private val tabTitles: List<String>,
    private val hasSingleTab: Boolean,
    private val startsOnDraw: Boolean
) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabTopView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.tab_top_custom_view_inspiration, null)
        val tabTop = tabTopView.findViewById<TextView>(R.id.tvTab)
        tab.customView = tabTopView
        tabTop.text = tabTitles[position]
        // With two tabs and startsOnDraw true only position 1 is styled, and with one tab position
        // 0 is; tabTitles must have an entry for every position.
        if ((!hasSingleTab && position == 1) || ((hasSingleTab || !startsOnDraw) && position == 0)) {
            tabTop.textSize = 20f
            tabTop.setTextColor(AndroidUiUtils.getColorCompat(tabTop, R.color.common_blue))
            ViewUtils.setFontWeight(tabTop, 2)
        }
    }

}
