/*
 * Handles the video entry card. The more action opens the video page with a default
 * AIVideoBundleData. A tip tap needs checkLogin(true) to pass, then copies the tip's fields into a
 * fresh AIVideoItemData. That item opens the video player along with the tapped view.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.newhome.card.HomeAIVideoEntryCardClickListener

// 视频提示监听器
class VideoTipListener(
    private val fragment: NewHomeVideoFragment,
    private val view: View,
    homeData: HomeDataNew
) : HomeAIVideoEntryCardClickListener {

    // 更多入口点击事件处理
    override fun onMoreClick() {
        fragment.mainNavigator.openVideo(AIVideoBundleData())
    }

    // 视频提示点击事件处理
    override fun onItemClick(data: AIVideoTipItemData, clickView: View) {
        if (!AppContext.Companion.userManager().checkLogin(true)) {
            return
        }
        val videoItem = AIVideoItemData()
        videoItem.video_url = data.video_url
        videoItem.thumbnail_url = data.thumbnail
        // The tip's thumbnail fills both thumbnail_url and image_url, since the tip carries only
        // one picture.
        videoItem.image_url = data.thumbnail
        videoItem.title = data.title
        videoItem.prompt = data.prompt
        videoItem.model_group_key = data.model_group_key
        // The tapped view is passed along with the item, so the player call receives the view the
        // user touched.
        fragment.mainNavigator.openVideoPlayer(videoItem, clickView)
    }
}
