/*
 * Starts video creation from an AI entry tap, but only after RuleUtils.ensureAccountReady passes
 * for the fragment's navigator. The tapped entry supplies both the mode and the model key.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryTapListener
import com.solvinix.mainapp.utils.RuleUtils

// AI入口监听器
class VideoAIEntryListener(
    private val fragment: NewHomeVideoFragment,
    private val view: View,
    homeData: HomeDataNew
) : AiEntryTapListener {

    override fun onAiEntryTap(data: HomeAIEntryItemData) {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) {
            return
        }
        val navigator = fragment.mainNavigator
        // Only a type exactly equal to "ImgToVideo" sets image-to-video; any other value,
        // including null, gives false. A missing model_key is sent as an empty string.
        val isImageToVideo = data.type == "ImgToVideo"
        val modelKey = data.model_key ?: ""

        navigator.openVideoCreate(
            AIVideoBundleData(
                modelKey = modelKey,
                isImgToVideo = isImageToVideo
            )
        )
    }
}
