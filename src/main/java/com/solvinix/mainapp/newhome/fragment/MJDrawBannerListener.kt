/*
 * Routes banner item taps on the MJ drawing page to the fragment's shared handleCommonItemClick
 * handler.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener

/**
 * MJ绘画 Banner 点击监听器
 */
class MJDrawBannerListener(
    private val fragment: NewHomeMJDrawFragment,
    private val headerView: View,
    hdn: HomeDataNew
) : BannerClickListener {

    /**
     * The tapped item is passed on unchanged. Unlike the list item listeners, no access check is
     * made here.
     */
    override fun onItemClick(data: HomeCommonItemData) {
        fragment.handleCommonItemClick(data)
    }

    override fun onTouchStateChanged(touching: Boolean) {
        // MJ Draw style ignores touch state changes
    }
}
