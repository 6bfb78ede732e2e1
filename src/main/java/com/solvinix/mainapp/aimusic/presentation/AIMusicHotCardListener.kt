/*
 * Handles the callbacks of the hot card on the discover screen. The more action opens the hot list
 * through the fragment's navigator. Each item action returns early unless the login check passes.
 * It then changes the shared AIMusicItemData in place and redraws that item in cardMusicHomeHot by
 * its group and item index. Last, it passes the music_id to the fragment's view model, so the card
 * already shows the new count.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicHomeHotCallback
import com.solvinix.mainapp.aimusic.card.AIMusicHomeHotCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

class AIMusicHotCardListener internal constructor(private val fragment: AIMusicDiscoverFragment) : AIMusicHomeHotCallback {
    override fun onMoreClick() {
        fragment.mainNavigator.openAiMusicHot()
    }

    /**
     * Toggles the like rather than playback. is_like follows isLike, and a like count of 5 becomes
     * 6 on like and 4 on unlike.
     */
    override fun onItemPlayStateChanged(
        isLike: Boolean,
        groupIndex: Int,
        itemIndex: Int,
        cData: AIMusicItemData
    ) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.is_like = isLike
        cData.like = if (isLike) cData.like + 1 else cData.like - 1
        fragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
            .updateItem(groupIndex, itemIndex, cData)
        fragment.viewModel.listMusicLike(cData.music_id, isLike)
    }

    /**
     * Counts a play, sets newPlay and posts a detail play. onItemDownload instead posts a global
     * play and leaves newPlay untouched.
     */
    override fun onItemLike(
        groupIndex: Int,
        itemIndex: Int,
        cData: AIMusicItemData
    ) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.newPlay = true
        cData.play++
        AIMusicLiveBus.postDetailPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
            .updateItem(groupIndex, itemIndex, cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }

    override fun onItemDownload(
        groupIndex: Int,
        itemIndex: Int,
        cData: AIMusicItemData
    ) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.play++
        AIMusicLiveBus.postGlobalPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)
            .updateItem(groupIndex, itemIndex, cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }
}
