/*
 * Handles actions on the recommend music card of the music fragment. The more action opens the
 * music list on the tab keyed "recommend". Like, play-button and item taps each stop unless
 * checkLogin(true) passes. Otherwise they update the AIMusicItemData in place, redraw it on the
 * card found by R.id.cardMusicHomeRecommend, and then report to musicViewModel.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCardListener
import com.solvinix.mainapp.aimusic.card.AIMusicHomeRecommendCard
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R

// 推荐音乐卡片监听器
class RecommendMusicCardListener(private val fragment: NewHomeMusicFragment) : AIMusicCardListener {
    // 推荐音乐卡片更多点击事件处理
    override fun onRefresh() {
        fragment.mainNavigator.openMusicList(AIMusicTabItemData("recommend", "推荐"))
    }

    // 推荐音乐卡片点赞状态改变事件处理
    override fun onLikeChanged(isLiked: Boolean, data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Liking adds one and unliking removes one, e.g. 10 becomes 11 or 9, before the card is
        // redrawn and listMusicLike is called.
        data.is_like = isLiked
        if (isLiked) {
            data.like += 1
        } else {
            data.like -= 1
        }
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)?.updateItem(data)
        fragment.musicViewModel.listMusicLike(data.music_id, isLiked)
    }
    // 推荐音乐卡片点击播放按钮事件处理
    override fun onPlayClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // Sets newPlay and posts a detail play, whereas onItemClick below posts a global play and
        // leaves newPlay alone; both add one play and call listMusicClick.
        data.newPlay = true
        data.play += 1
        AIMusicLiveBus.postDetailPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }

    // 推荐音乐卡片点击事件处理
    override fun onItemClick(data: AIMusicItemData) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        // The same AIMusicItemData instance is changed in place, so the redrawn card shows the
        // raised play count.
        data.play += 1
        AIMusicLiveBus.postGlobalPlay(data)
        fragment.view?.findViewById<AIMusicHomeRecommendCard>(R.id.cardMusicHomeRecommend)?.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)

    }
}
