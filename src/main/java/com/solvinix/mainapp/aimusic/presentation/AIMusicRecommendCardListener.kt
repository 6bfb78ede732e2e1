/*
 * Handles the callbacks of the recommend card, found through the fragment's view as
 * cardMusicHomeRecommend. Refresh opens the music list for the recommend category. Each item
 * action requires the login check to pass. It then changes the item in place before redrawing it,
 * and finally sends the music_id, plus the like flag where there is one, to the fragment's view
 * model.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

class AIMusicRecommendCardListener internal constructor(private val fragment: AIMusicDiscoverFragment) :
    AIMusicCardListener {
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(AIMusicTabItemData("recommend", "推荐"))
    }

    override fun onItemClick(cData: AIMusicItemData) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.play++
        AIMusicLiveBus.postGlobalPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
            .updateItem(cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }

    override fun onLikeChanged(
        isLike: Boolean,
        cData: AIMusicItemData
    ) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.is_like = isLike
        // Moves the count by one per toggle; for example, 12 likes become 13 when liked and 11
        // when unliked.
        cData.like = if (isLike) cData.like + 1 else cData.like - 1
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
            .updateItem(cData)
        fragment.viewModel.listMusicLike(cData.music_id, isLike)
    }

    /**
     * Sets newPlay and raises play by one, then posts a detail play; onItemClick posts a global
     * play and leaves newPlay unchanged.
     */
    override fun onPlayClick(cData: AIMusicItemData) {
        if (!AppContext.instance().checkLogin(true)) return
        cData.newPlay = true
        cData.play++
        AIMusicLiveBus.postDetailPlay(cData)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)
            .updateItem(cData)
        fragment.viewModel.listMusicClick(cData.music_id)
    }
}
