/*
 * Handles the callbacks of the newest card, found through the fragment's view as
 * cardMusicHomeNewest. The refresh action opens the music list for the newest category. Item
 * actions return early unless the login check passes. They then change the AIMusicItemData in
 * place, redraw it in the card and report its music_id to the fragment's view model. Because of
 * that order, updateItem already sees the new play or like values.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

class AIMusicNewestCardListener internal constructor(private val fragment: AIMusicDiscoverFragment) : AIMusicCardListener {
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(AIMusicTabItemData("newest", "灵感"))
    }

    override fun onItemClick(cData: AIMusicItemData) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.play++
        AIMusicLiveBus.postGlobalPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
            .updateItem(cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }

    override fun onLikeChanged(
        isLike: Boolean,
        cData: AIMusicItemData
    ) {
        // Sets is_like and moves like by one: a count of 5 becomes 6 on like and 4 on unlike.
        if (!AppContext.instance().checkLogin(true)) return
        cData.is_like = isLike
        cData.like = if (isLike) cData.like + 1 else cData.like - 1
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
            .updateItem(cData)
        fragment.viewModel.listMusicLike(cData.music_id, isLike)
    }

    /**
     * Unlike onItemClick, this also sets newPlay and posts a detail play instead of a global play.
     */
    override fun onPlayClick(cData: AIMusicItemData) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.newPlay = true
        cData.play++
        AIMusicLiveBus.postDetailPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)
            .updateItem(cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }
}
