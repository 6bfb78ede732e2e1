/*
 * Restyles custom tab views as the TabLayout selection changes and tells the owning fragment
 * whether the draw tab is now active, updating its search visibility and closing the soft
 * keyboard.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R

/**
 * 监听Tab切换，配置Tab的样式，比如Tab的选中和未选中的样式
 */
class InspirationTabSelectedListener internal constructor(
    private val fragment: InspirationFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Does nothing when the tab has no custom view or no tvTab, and otherwise restores the
     * unselected look of 15sp, font_f17 colour and weight 0.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabTopView = tab.customView
        tabTopView?.let {
            val tabTop = tabTopView.findViewById<TextView>(R.id.tvTab)
            tabTop?.let {
                tabTop.textSize = 15f
                tabTop.setTextColor(AndroidUiUtils.getColorCompat(tabTop, R.color.font_f17))
                ViewUtils.setFontWeight(tabTop, 0)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabTopView = tab.customView
        tabTopView?.let {
            val tabTop = tabTopView.findViewById<TextView>(R.id.tvTab)
            tabTop?.let {
                tabTop.textSize = 20f
                tabTop.setTextColor(AndroidUiUtils.getColorCompat(tabTop, R.color.common_blue))
                ViewUtils.setFontWeight(tabTop, 2)
            }
        }

        // drawTab is true only for position 1, which is the draw page when two tabs exist; it is
        // set before applySearchVisibility receives it.
        fragment.drawTab = tab.position == 1
        fragment.applySearchVisibility(fragment.drawTab)
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }

}
