/*
 * Handles actions on the newest music card of the music fragment. Each item action needs
 * checkLogin(true) to pass, then changes the AIMusicItemData in place. It redraws the item on the
 * card found by R.id.cardMusicHomeNewest and sends a click or like request through musicViewModel.
 * The more action opens the music list on the tab keyed "newest".
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

// 最新音乐卡片监听器
class NewestMusicCardListener(private val fragment: NewHomeMusicFragment) : AIMusicCardListener {
    // 最新音乐卡片更多点击事件处理
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(AIMusicTabItemData("newest", "灵感"))
    }

    // 最新音乐卡片item点击事件处理
    override fun onItemClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Item taps count a play, e.g. 5 becomes 6, and post a global play without setting
        // newPlay.
        data.play += 1
        AIMusicLiveBus.postGlobalPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)

    }

    // 点赞状态改变事件处理
    override fun onLikeChanged(isLiked: Boolean, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // The like flag and count move together by one, so 10 becomes 11 on like and 9 on unlike;
        // the card shows this before listMusicLike is sent.
        data.is_like = isLiked
        if (isLiked) {
            data.like += 1
        } else {
            data.like -= 1
        }
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)?.updateItem(data)
        fragment.musicViewModel.listMusicLike(data.music_id, isLiked)
    }

    // 点击播放按钮事件处理
    override fun onPlayClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Play-button taps differ from item taps only in setting newPlay and posting a detail play
        // instead of a global one.
        data.newPlay = true
        data.play += 1
        AIMusicLiveBus.postDetailPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeNewest)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }
}
