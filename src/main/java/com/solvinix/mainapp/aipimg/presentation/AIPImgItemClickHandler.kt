/*
 * Turns a tap on an image-list item into an AI chat launch. onItemClick drops the click unless
 * isLogin(true) passes, then copies the item's fields into an AIChatBundleData and hands it to the
 * owning fragment's mainNavigator.
 */
package com.solvinix.mainapp.aipimg.presentation

import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData

/**
 * 点击列表项后打开AI聊天页
 */
class AIPImgItemClickHandler(
    private val fragment: AIPImgListFragment
) : AIPImgHomeAdapter.OnItemClickListener {

    override fun onItemClick(data: AIPImgHomeItemData) {
        // A logged-out user's click ends here, before any bundle is built or navigation starts.
        if (!AppContext.userManager.isLogin(true)) return

        with(data) {
            // Item fields map onto the chat's fields: name becomes the title, model_group_name/id the
            // model, and example_new the top tip's animation.
            val bundle = AIChatBundleData(
                fromTy = 1,
                fromTitle = name,
                fromModelName = model_group_name,
                prompt = input_prompt,
                fromModelID = model_group_id,
                fromModifyImg = true,
                fromInputTip = input_tip,
                fromInputWithImgTip = input_with_img_tip,
                fromInputTopTip = top_tip,
                fromInputTopTipGif = example_new,
                fromInputTopTipIcon = icon
            )
            // The bundle is built fresh for each click, so nothing is carried over between taps.
            fragment.mainNavigator.openAiChat(bundle)
        }
    }
}
