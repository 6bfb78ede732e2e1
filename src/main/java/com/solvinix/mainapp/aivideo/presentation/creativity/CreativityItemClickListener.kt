/*
 * Handles taps on a creativity cell by opening the video player dialog for that tip. The tapped
 * view is passed to the dialog along with the item.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData

class CreativityItemClickListener(private val fragment: AIVideoCreativityHomeFragment) :
    AIVideoCreativityHomeAdapter.ItemClickListener {
    override fun onItemClick(data: AIVideoTipItemData, view: View) {
        // When the user is not logged in, the tap stops here and nothing opens.
        if (!AppContext.Companion.accountManager().checkLogin(needLogin = true)) return
        val videoItemData = AIVideoItemData()
        videoItemData.video_url = data.video_url
        // The tip has only one image, so thumbnail fills both thumbnail_url and image_url.
        videoItemData.thumbnail_url = data.thumbnail
        videoItemData.image_url = data.thumbnail
        videoItemData.title = data.title
        videoItemData.prompt = data.prompt
        videoItemData.model_group_key = data.model_group_key
        fragment.mainNavigator.openVideoPlayerDialog(videoItemData, view)
    }
}
