/*
 * Handles taps on MJ drawing list items. Unless the access guard refuses, it opens the inspiration
 * detail for the item's draw_id with the flag true.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter

/**
 * MJ绘画内容列表项点击监听器
 */
class MJDrawItemClickListener(private val fragment: NewHomeMJDrawFragment) : BaseHomePageAdapter.DrawItemClickListener {

    override fun onDrawItemClick(position: Int, data: InspirationDrawItemData) {
        // A refused check just returns, so nothing opens.
        if (!AppContext.instance.accessGuard().checkAccess(true)) return
        fragment.mainNavigator.openInspirationDetail(data.draw_id, true)
    }
}
