/*
 * Holds the chat screen's server-side settings (input hints, guide data, drawing limits and tips,
 * feature switches), parsed from JSON by Gson. Every property has a default, so Kotlin provides a
 * no-argument constructor and any key missing from the JSON keeps the value written here.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ChatData(
    @SerializedName("share_url")
    val shareUrl: String = "",
    @SerializedName("network_search")
    val connectNetwork: ConnectNetwork = ConnectNetwork(),
    @SerializedName("chat_recommend")
    val chatRecommend: ChatRecommendEntry? = null,
    @SerializedName("chat_creative")
    val chatCreative: ChatReactive? = null,
    @SerializedName("balance_tips")
    val balanceTips: String = "您已是会员可无限次使用",
    @SerializedName("input_tip")
    val inputTip: String = "",
    @SerializedName("input_draw_tip")
    val inputDrawTip: String = "",
    @SerializedName("input_modify_img_tip")
    val inputModifyImgTip: String = "",
    @SerializedName("input_modify_img_with_img_tip")
    val inputModifyImgWithImgTip: String = "",
    @SerializedName("input_pic_tip")
    val inputPicTip: String = "",
    @SerializedName("ai_repair_bottom_icon")
    val repairBottomIcon: String = "",
    @SerializedName("input_pic_with_img_tip")
    val inputPicWithImgTip: String = "",
    @SerializedName("input_file_tip")
    val inputFileTip: String = "",
    @SerializedName("input_file_with_img_tip")
    val inputFileWithImgTip: String = "",
    val guide: DefaultGuideData = DefaultGuideData(),
    val modify_img_guide: DefaultGuideData = DefaultGuideData(),
    val waiting_show_time: Int = 0,
    val draw_wait_tip: List<String> = emptyList(),
    val draw_error_tip: String = "图片生成失败，请稍后重试",
    @SerializedName("draw_max_count")
    val drawMaxCount: Int = 1,
    @SerializedName("use_tab_model")
    val useTabModel: Boolean = true,
    @SerializedName("show_plaza_open_btn")
    val showPublic: Boolean = true,
    @SerializedName("show_search")
    val showSearch: Boolean = false,
    @SerializedName("inspiration_item_bg_color")
    val inspirationItemBgColor: List<String> = emptyList(),

    val ai_draw_repair_exam_url:String = "https://docs.example/docx/ai-draw-repair-sample"
)
