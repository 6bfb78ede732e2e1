/*
 * Holds the community-group guide settings read from JSON by Gson, where each @SerializedName maps
 * a snake_case key to a camelCase property and is_open is matched by its own name.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key absent from the JSON keeps false, 0, an empty string or
 * an empty TipDialog; chatMenuLabel is the only string with non-empty fallback text.
 */
data class CommunityGuide(
    val is_open: Boolean = false,
    @SerializedName("me_page_menu_label") val mePageMenuLabel: String = "",
    @SerializedName("me_page_guide") val mePageGuide: String = "",
    @SerializedName("subscribe_guide_icon") val subscribeGuideIcon: String = "",
    @SerializedName("subscribe_guide") val subscribeGuide: String = "",
    @SerializedName("qr_code") val qrCode: String = "",
    @SerializedName("qr_code_bg") val qrCodeBg: String = "",
    @SerializedName("day_max_show_count") val dayMaxShowCount: Int = 0,
    @SerializedName("tip_dialog") val tipDialog: TipDialog = TipDialog(),
    @SerializedName("chat_page_menu_label") val chatMenuLabel: String = "加入交流群",
    @SerializedName("qr_code_new") val qrCodeNew: String = ""
)
