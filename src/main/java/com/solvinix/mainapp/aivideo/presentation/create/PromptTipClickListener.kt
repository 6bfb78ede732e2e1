/*
 * Handles clicks on prompt tips by copying the tip's video, thumbnail, title, prompt and model
 * group key into a new AIVideoItemData. It then opens the video player dialog through the
 * fragment's navigator, passing the clicked view.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import android.view.View
import com.solvinix.mainapp.aivideo.card.AIVideoPromptTipListener
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData

class PromptTipClickListener(private val fragment: AIVideoCreateFragment) : AIVideoPromptTipListener {

    override fun onToggle(expanded: Boolean) {
    }

    /**
     * The thumbnail fills both thumbnail_url and image_url because the tip has no separate image.
     * isFromCreate is always true here.
     */
    override fun onItemClicked(item: AIVideoTipItemData, view: View) {
        val data = AIVideoItemData().apply {
            video_url = item.video_url
            thumbnail_url = item.thumbnail
            image_url = item.thumbnail
            title = item.title
            prompt = item.prompt
            model_group_key = item.model_group_key
            isFromCreate = true
        }
        // The clicked view goes along with the data to the dialog.
        fragment.mainNavigator.openVideoPlayerDialog(
            data, view
        )
    }
}
