/*
 * Forwards AI entry clicks to the home fragment's AI entry handler, dropping them while the
 * fragment reports its page locked.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.presentation.card.AiEntryClickListener

class HomeAIEntryClickListener(private val fragment: HomeFragment) : AiEntryClickListener {
    override fun onAiEntryClick(data: HomeAIEntryItemData) {
        if (fragment.isPageLocked()) return
        with(HomeFragment) { fragment.handleAIEntryClick(data) }
    }
}
