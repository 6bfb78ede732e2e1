/*
 * Holds the video-creation settings that Gson reads: input hints, the video extension text, a
 * prompt guide link, share text, waiting tips and display flags, each with a default value.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class VideoData(//     这是默认配置
    val input_hint: String = "",
    val extend_input_hint: String = "",
    val extend_desc: String = "将视频延长5秒，新一段将无缝延续上一段",
    val prompt_guide_url: String = "https://docs.example/prompt-guide",
    val share_card_subtitle: String = "这是我用示例AI制作的视频",//                 分享文案
    val wait_tip: List<String> = listOf(),
    val waiting_show_time: Int = 0,
    @SerializedName("show_plaza_open_btn") val showPublic: Boolean = true,//    是否展示广场公开按钮
    @SerializedName("show_search") val showSearch: Boolean = false,//           是否展示搜索按钮
    @SerializedName("must_add_img_models") val mustAddImgModels: List<String> = listOf(),//   必须传图的模型
)
