/*
 * Handles clicks on the recommended-music card of the discover screen: the refresh action opens
 * the full music list on the "choice" tab, while item, like and play actions require a logged-in
 * account. Each of those three actions first changes the shared AIMusicItemData in place, then
 * redraws that item on the cardMusicHomeChoice card, then reports the action through the
 * fragment's view model.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

class AIMusicDiscoverCardListener(private val fragment: AIMusicDiscoverFragment) :
    AIMusicCardListener {
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(
            AIMusicTabItemData(
                "choice", "精选"
            )
        )
    }

    override fun onItemClick(data: AIMusicItemData) {
        // A failed login check drops the click entirely, so no count changes, no playback event
        // and no report.
        if (!AppContext.account().checkLogin(needLogin = true)) return
        // The play count is raised locally before the card redraws, so the card shows the new
        // count without waiting for a reload.
        data.play += 1
        AIMusicLiveBus.postGlobalPlay(data)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
            .updateItem(data)
        fragment.viewModel.listMusicClick(data.music_id)

    }

    override fun onLikeChanged(liked: Boolean, data: AIMusicItemData) {
        if (!AppContext.account().checkLogin(needLogin = true)) {
            return
        }
        data.is_like = liked
        // Worked case: like is 5; liking gives 6, unliking gives 4; the same data object is then
        // redrawn and sent to listMusicLike.
        var num = data.like
        if (liked) {
            num++

        } else {
            num--
        }
        data.like = num
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
            .updateItem(data)
        fragment.viewModel.listMusicLike(data.music_id, liked)
    }

    override fun onPlayClick(data: AIMusicItemData) {
        if (!AppContext.account().checkLogin(needLogin = true)) {
            return
        }
        // newPlay is set before the detail-play event is posted, so anyone reading that event sees
        // the flag.
        data.newPlay = true
        data.play += 1
        AIMusicLiveBus.postDetailPlay(data)
        fragment.requireView().findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)
            .updateItem(data)
        fragment.viewModel.listMusicClick(data.music_id)
    }
}
