/*
 * Banner listener for the video fragment. Touch-state changes are ignored, and every clicked
 * banner item is handed unchanged to the fragment's handleCommonItemClick, matching the chat and
 * draw banners.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

// banner点击事件监听器
class VideoBannerListener(
    private val fragment: NewHomeVideoFragment,
    private val view: View,
    homeData: HomeDataNew
) : BannerClickListener {

    override fun onTouchStateChanged(isTouching: Boolean) {}

    // banner item点击事件处理
    override fun onItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }
}
