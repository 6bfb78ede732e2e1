/*
 * TabLayout listener that restyles a drawer tab's custom view as the tab gains or loses selection.
 * A selected tab gets the app_main background with white text and a white icon tint. An unselected
 * tab gets a transparent background with font_f22 text and tint. It relies on the rootDrawerTab,
 * tvDrawerTab and ivDrawerTab ids in the custom view.
 */
package com.solvinix.mainapp.home.presentation.card

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

/**
 * tab切换监听
 * 设置抽屉选中、未选中状态
 */
class HomeDrawerTabSelectionListener(private val drawerCard: HomeDrawerCard): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {

        // Tabs without a custom view are skipped. Each lookup is null-safe, so if any of the three
        // ids is missing, that part is simply skipped.
        tab.customView?.let { customView ->
            // 获取 Tab 内的视图元素
            val root = customView.findViewById<LinearLayout>(R.id.rootDrawerTab)
            val textView = customView.findViewById<TextView>(R.id.tvDrawerTab)
            val imageView = customView.findViewById<ImageView>(R.id.ivDrawerTab)

            // 改变背景颜色
            root?.setBackgroundResource(R.color.app_main)
            // 改变文字颜色
            textView?.setTextColor(
               AndroidUiUtils.getColorCompat(drawerCard, R.color.white))

            // 改变图片颜色
            imageView?.drawable?.setTint(ContextCompat.getColor(drawerCard.context, R.color.white))
        }

    }

    /**
     * This reverts exactly what onTabSelected sets, so the two methods must stay in step whenever
     * the colors change.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

        tab.customView?.let { customView ->
            // 获取 Tab 内的视图元素
            val root = customView.findViewById<LinearLayout>(R.id.rootDrawerTab)
            val textView = customView.findViewById<TextView>(R.id.tvDrawerTab)
            val imageView = customView.findViewById<ImageView>(R.id.ivDrawerTab)
            // 改变背景颜色
            root?.setBackgroundResource(R.color.transparent)
            // 改变文字颜色
            textView?.setTextColor(
                AndroidUiUtils.getColorCompat(drawerCard, R.color.font_f22))

            // 改变图片颜色
            imageView?.drawable?.setTint(ContextCompat.getColor(drawerCard.context, R.color.font_f22))
        }

    }

    /**
     * Reselecting a tab leaves its current selected look unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
