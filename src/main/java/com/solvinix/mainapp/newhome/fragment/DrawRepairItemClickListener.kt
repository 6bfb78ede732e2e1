/*
 * Handles taps on repair items in the drawing workshop list. If the access guard allows it, it
 * opens the inspiration detail for the item's repair_id with the flag false.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter

/**
 * 画图工坊修图类型项点击监听器
 */
class DrawRepairItemClickListener(
    private val fragment: NewHomeDrawFragment
) : BaseHomePageAdapter.DrawItemClickListener {

    override fun onDrawItemClick(position: Int, data: InspirationDrawItemData) {
        // A refused check returns at once, so nothing opens.
        if (!AppContext.instance.accessGuard().checkAccess(true)) return
        fragment.mainNavigator.openInspirationDetail(data.repair_id, false)
    }
}
