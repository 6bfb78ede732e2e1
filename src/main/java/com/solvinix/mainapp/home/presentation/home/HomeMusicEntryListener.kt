/*
 * Handles two AI entry actions for the home fragment, both ignored while the page is locked:
 * onDismiss opens the music screen with a default bundle, and a long click is handled the same as
 * a normal AI entry click.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryActionListener

class HomeMusicEntryListener(private val fragment: HomeFragment, hdn: HomeDataNew) : AiEntryActionListener {

    override fun onDismiss() {
        if (fragment.isPageLocked()) return

        fragment.mainNavigator.openMusicNew(AIMusicBundleData())
    }

    override fun onAiEntryLongClick(data: HomeAIEntryItemData) {
        if (fragment.isPageLocked()) return

        with(HomeFragment) { fragment.handleAIEntryClick(data) }
    }
}
