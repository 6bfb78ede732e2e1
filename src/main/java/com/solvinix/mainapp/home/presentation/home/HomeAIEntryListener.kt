/*
 * Handles AI entry taps exactly like clicks: when the fragment's page is not locked, the tapped
 * item goes to the fragment's AI entry handler.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryTapListener

class HomeAIEntryListener(private val fragment: HomeFragment, hdn: HomeDataNew) : AiEntryTapListener {

    override fun onAiEntryTap(data: HomeAIEntryItemData) {
        if (fragment.isPageLocked()) return

        with(HomeFragment) { fragment.handleAIEntryClick(data) }
    }
}
