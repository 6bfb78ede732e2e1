/*
 * Handles a creator item click by storing the creator refresh flag, then posting item click 1,
 * reporting the card's `ty` and opening the card. It also builds an event parameter map from a
 * fixed page name, the type "button" and a label such as "create_Poster" for the title "Poster".
 */
package com.solvinix.mainapp.home.presentation.search

import com.app.base.AppContext
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.creator.CreatorItemAdapter
import java.util.HashMap

class CreatorCardListener(
    private val baseFragment: SearchBaseFragment
) : CreatorItemAdapter.CreatorItemClickListener {

    override fun onItemClick(position: Int, mData: CardData) {
        AppContext.storageManager().stableStorage().putBoolean("key_creator_refresh", true)
        val label = "create_${mData.title}"
        val pageName = "applyPage"
        // Collect event parameters; they are built here but not sent.
        val params = HashMap<String, String>()
        // The page is the constant "applyPage" and the label always starts with "create_", so both
        // checks always pass and all three keys are set.
        if (pageName.isNotEmpty()) {
            params["page"] = pageName
        }
        params["type"] = "button"
        if (label.isNotEmpty()) {
            params["name"] = label
        }
        val collectState = CollectConstants.state
        AppEventBus.instance.postItemClick(1)
        baseFragment.mainViewModel.sendCardClick(mData.ty)
        baseFragment.mainNavigator.openMyArticle(mData)
    }
}
