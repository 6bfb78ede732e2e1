/*
 * Holds profile configuration decoded from JSON by Gson: invite texts, entry on/off switches, an
 * entry image and web page URLs for the retail, proxy, VIP-code and top-up pages. Fields without
 * @SerializedName match JSON keys by their own property names, while the others map differently
 * named keys, such as retail_0 onto isOpen.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can then build the object, and keys absent from the JSON keep these defaults rather than
 * becoming null.
 */
data class Profile(
    val vip_invite: String = "升级会员，解锁全亮AI全部功能",
    val vip_invite_desc: List<String> = emptyList(),
    val retail_invite: String = "推广全亮AI，可返现",
    val community_invite: String = "https://cdn.example/app/image/bg_share_setting.png",
    @SerializedName("retail_0") val isOpen: Boolean = true,
    // 我的推广分销入口是否显示
    @SerializedName("my_income_open") val myIncomeOpen: Boolean = false,
    // 进销存入口图片
    @SerializedName("retail_no_white_list_entry_img2") val retailBuySaleEntryImg: String = "",
    // 推广分销介绍
    @SerializedName("distribution_introduce_img") val distributionIntroduceImg: String = "https://cdn.example/app/image/distribution_introduce_img.webp",
    // 首页Tab入口url
    @SerializedName("retail_0_url") val homeTabUrl: String = "https://wx.example/retail-dev/#/pages/index/index",
    @SerializedName("retail_0_strategy_url") val strategyUrl: String = "https://wx.example/retail-dev/#/pages/index/strategy",
    // 进销存-首页
    @SerializedName("retail_url_new") val retailUrlNew: String = "https://wx.example/retail-dev/#/pages/index/index",
    // 代理商页面
    @SerializedName("proxy_url_new") val proxylUrlNew: String = "https://wx.example/web-test/#/pages/proxy/index",
    // 购买vip码
    @SerializedName("buy_vip_code_url") val buyVipCodeUrl: String = "https://wx.example/web-test/#/pages/vipcode/index",
    // 购买灵力
    @SerializedName("buy_linhgli_url") val buyLingilUrl: String = "https://wx.example/web-test/#/pages/tokenstopup/index",
    // 灵力记录
    @SerializedName("linhgli_history_url") val lingliHistoryUrl: String = "https://wx.example/web-test/#/pages/tokenstopup/history"
)
