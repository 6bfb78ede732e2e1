/*
 * Handles a tap on a creator card: when the fragment's creatorType is not the custom one it stores
 * a true "key_creator_refresh" flag in stable storage, then sends the card's
 * ty to the main view model and opens the card through the main navigator.
 */
package com.solvinix.mainapp.home.presentation.creator

import com.app.base.AppContext
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.home.util.Util

class CreatorCardClickHandler(
    private val fragment: CreatorFragment  // 保留引用访问其他成员
) : CreatorItemAdapter.CreatorItemClickListener {

    override fun onItemClick(position: Int, data: CardData) {
        if (!Util.isCustomType(fragment.creatorType)) {
            // The flag stays set after this handler returns; nothing here clears it.
            AppContext.instance.dataSource().stableStorage().putBoolean("key_creator_refresh", true)
        }
        val name = "create_${data.title}"
        val page = "applyPage"
        // 点击埋点参数
        val params = HashMap<String, String>()
        if (page.isNotEmpty()) {
            params["page"] = page
        }
        params["type"] = "button"
        if (name.isNotEmpty()) {
            params["name"] = name
        }
        val eventType = CollectConstants.EVENT_CLICK
        fragment.mainViewModel.sendCardClick(data.ty)
        fragment.creatorDependency.openMyArticle(data)
    }
}
