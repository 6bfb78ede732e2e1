/*
 * Banner listener for the draw fragment. Touch changes are ignored, and each clicked banner item
 * goes to the fragment's handleCommonItemClick, the same path the chat and video banners use.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

class DrawBannerListener(
    private val fragment: NewHomeDrawFragment,
    private val view: View, homeData: HomeDataNew
) : BannerClickListener {
    override fun onTouchStateChanged(isTouching: Boolean) {}
    // 点击事件处理
    override fun onItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }
}
