/*
 * Handles actions on the choice music card of the music fragment. Each item action first needs
 * checkLogin(true) to pass, then changes the AIMusicItemData in place. It redraws that item on the
 * card found by R.id.cardMusicHomeChoice and reports the action through musicViewModel. Item taps
 * and play-button taps both count a play but post to different AIMusicLiveBus channels.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

// 精选音乐卡片监听器
class ChoiceMusicCardListener(private val fragment: NewHomeMusicFragment) : AIMusicCardListener {
    // 精选更多点击事件处理
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(AIMusicTabItemData("choice", "精选"))
    }

    // 精选音乐item点击事件处理
    override fun onItemClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // The play count rises locally before the redraw, e.g. 5 becomes 6, so the card shows the
        // new number at once.
        data.play += 1
        AIMusicLiveBus.postGlobalPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }

    // 点赞状态改变事件处理
    override fun onLikeChanged(isLiked: Boolean, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // The flag and count move together by one, e.g. like 10 becomes 11 when liked and 9 when
        // unliked; the card is redrawn before listMusicLike is called.
        data.is_like = isLiked
        if (isLiked) {
            data.like += 1
        } else {
            data.like -= 1
        }
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)?.updateItem(data)
        fragment.musicViewModel.listMusicLike(data.music_id, isLiked)
    }

    // 点击播放按钮事件处理
    override fun onPlayClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Unlike onItemClick, this marks the item as a new play and posts a detail play, not a
        // global play.
        data.newPlay = true
        data.play += 1
        AIMusicLiveBus.postDetailPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeChoice)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }
}
