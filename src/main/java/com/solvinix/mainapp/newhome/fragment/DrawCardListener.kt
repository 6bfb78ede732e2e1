/*
 * Handles the draw entry card. The more action opens the image page. An item tap copies the item's
 * prompt, model group, name, tips, icon and example into an AIChatBundleData and opens the AI chat
 * with it.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.newhome.card.HomeAIPImgEntryCardClickListener

// 卡片监听器
class DrawCardListener(
    private val fragment: NewHomeDrawFragment,
    private val view: View, homeData: HomeDataNew
) : HomeAIPImgEntryCardClickListener {
    // 更多入口点击监听
    override fun onMoreClick() {
        fragment.mainNavigator.openAiPimg()
    }
    // 卡片点击监听
    override fun onItemClick(data: AIPImgHomeItemData) {
        val prompt = data.input_prompt ;
        val modelGroupId = data.model_group_id ;
        val modelGroupName = data.model_group_name ;
        val name = data.name ;
        val inputTip = data.input_tip ;
        val topTip = data.top_tip ;
        val withImgTip = data.input_with_img_tip ;
        val icon = data.icon ;
        val example = data.example_new ;

        // fromTy is fixed at 1 and fromModifyImg at true. The item's name becomes the chat title,
        // example_new becomes the top-tip GIF and icon becomes the top-tip icon.
        val chatData = AIChatBundleData(
            fromTy = 1,
            fromTitle = name,
            prompt =prompt,
            fromModelName = modelGroupName,
            fromModelID = modelGroupId,
            fromModifyImg = true,
            fromInputTip = inputTip,
            fromInputWithImgTip = withImgTip,
            fromInputTopTip = topTip,
            fromInputTopTipGif = example,
            fromInputTopTipIcon = icon,
        );

        fragment.mainNavigator.openAiChat(
            chatData
        )
    }
}
