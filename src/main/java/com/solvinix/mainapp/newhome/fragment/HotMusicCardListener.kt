/*
 * Handles actions on the hot music card, whose items are addressed by both subPosition and
 * position. Each item callback needs checkLogin(true) to pass, then changes the AIMusicItemData in
 * place. It redraws the item on the card found by R.id.cardMusicHomeHot at those two indexes and
 * reports to musicViewModel. Here onItemPlayStateChanged handles likes, while onItemLike and
 * onItemDownload count plays.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicHomeHotCallback
import com.solvinix.mainapp.aimusic.card.AIMusicHomeHotCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

// 热门音乐卡片监听器
class HotMusicCardListener(private val fragment: NewHomeMusicFragment) : AIMusicHomeHotCallback {
    // 热门音乐卡片更多点击事件处理
    override fun onMoreClick() {
        fragment.mainNavigator.openAiMusicHot()
    }

    // 热门音乐卡片点赞状态改变事件处理
    override fun onItemPlayStateChanged(like: Boolean, subPosition: Int, position: Int, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // The flag and count change together, e.g. like 10 becomes 11 when liked and 9 when
        // unliked.
        data.is_like = like
        if (like) {
            data.like += 1
        } else {
            data.like -= 1
        }
        // The card is redrawn before listMusicLike runs, so the tap shows right away; with no view
        // or card the redraw is skipped, but the request is still made.
        fragment.view?.findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)?.updateItem(subPosition, position, data)
        fragment.musicViewModel.listMusicLike(data.music_id, like)
    }
    // 热门音乐卡片点击播放按钮事件处理
    override fun onItemLike(subPosition: Int, position: Int, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Unlike onItemDownload, this sets newPlay and posts a detail play rather than a
        // global play.
        data.newPlay = true
        data.play += 1
        AIMusicLiveBus.postDetailPlay(data)
        fragment.view?.findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)?.updateItem(subPosition, position, data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }

    // 热门音乐卡片点击item事件处理
    override fun onItemDownload(subPosition: Int, position: Int, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Counts the play, e.g. 5 becomes 6, and posts a global play with newPlay left unchanged.
        data.play += 1
        AIMusicLiveBus.postGlobalPlay(data)
        fragment.view?.findViewById<AIMusicHomeHotCard>(R.id.cardMusicHomeHot)?.updateItem(subPosition, position, data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }
}
