/*
 * Passes banner item clicks to the fragment's common item handling. While a finger is on the
 * banner, it turns off right-swipe on a hosting HomeActivity.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

/**
 * Banner 轮播图事件处理器
 * 处理 Banner 项点击和触摸状态变化
 *
 */
class HomeBannerHandler(
    private val fragment: HomeFragment,
    hdn: HomeDataNew,
) : BannerClickListener {

    override fun onItemClick(data: HomeCommonItemData) {
        with(HomeFragment) { fragment.handleCommonItemClick(data) }
    }

    override fun onTouchStateChanged(isTouching: Boolean) {
        // Swipe is turned back on when isTouching becomes false; any host other than HomeActivity
        // is left unchanged.
        if (fragment.activity != null && fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).setRightSwipeEnabled(!isTouching)
        }
    }

}
