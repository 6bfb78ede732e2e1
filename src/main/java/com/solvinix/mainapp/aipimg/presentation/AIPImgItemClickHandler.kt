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
        // Clicks by a logged-out user stop here and open no chat.
        if (!AppContext.userManager.isLogin(true)) return

        with(data) {
            // Item fields map onto chat fields under other names: name becomes modelName,
            // model_group_name becomes mainModelGroupName, and example_new becomes example.
            val bundle = AIChatBundleData(
                pageFrom = 1,
                modelName = name,
                mainModelGroupName = model_group_name,
                input_prompt = input_prompt,
                model_group_id = model_group_id,
                isModelWithImg = true,
                input_tip = input_tip,
                input_with_img_tip = input_with_img_tip,
                top_tip = top_tip,
                example = example_new,
                icon = icon
            )
            fragment.mainNavigator.openAiChat(bundle)
        }
    }
}
