/*
 * Holds the home screen's configuration: entry texts, banner and image URLs, display switches and
 * nested config objects. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor and a partly filled object still has usable values. Only homeDialog
 * carries a Gson SerializedName annotation, mapping it to the key "home_dialog". The other
 * properties use their own names as keys.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 首页配置数据
 */
data class HomeConfigData(
    val anim_content_new:AnimContent = AnimContent(),

    // AI聊天入口文案
    val ai_chat_entry_desc:String = "解决你的各种问题",
    val ai_draw_entry_desc:String = "画你所想 妙笔生花",
    val ai_music_entry_desc:String = "创作你的音乐",
    val ai_video_entry_desc:String = "制作引人入胜的视频",


    val home_repair_banner_url:String = "",
    val home_repair_detail_banner_url:String = "",

    // 是否显示订阅入口
    val show_subscribe_entry:Boolean = true,
    // 订阅入口图片
    val subscribe_entry_img_url:String = "",
    //首页入口列表
    val entry_types:List<EntryData> = emptyList(),
    val retail_tab_text:String  = "赚钱",
    val last_tab_entry:String = "plaza",// 默认为plaza
    val plaza_home_url:String = "https://plaza.example/plaza-test/#/",
    val appreviewWaken:AppReviewData = AppReviewData(),
    val get_book:BookData = BookData(),
    val psychic_sign:PsychiSignData = PsychiSignData(),
    val get_aigc:AIGCData = AIGCData(),
    val get_profile:ProfileData = ProfileData(),
    //    首页弹框
    @SerializedName("home_dialog")
    val homeDialog:HomeDialogData = HomeDialogData(),
    // PC链接
    val pc_link:String = "",
    //是否显示课程列表入口
    val home_show_courseList:Boolean = true,
    //首页是否显示系统服务公告
    val home_show_aler_stop_server:Boolean = true,
    //首页系统服务公告弹框图片
    val home_show_aler_stop_server_imageUrl:String = "",
    val home_guide_vip_url:String = "",
    //是否开启广场对话
    val plaza_chat_open:Boolean = true,
    val show_bangwx_image:String = ""
){
    /**
     * Returns true only when last_tab_entry exactly equals "plaza", and the comparison is
     * case-sensitive. With the default value it returns true. "Plaza" or an empty string gives
     * false.
     */
    fun showPlaza():Boolean {
        return "plaza" == last_tab_entry
    }
}
