/*
 * Holds one banner entry's image strings and selected index, read from JSON where "subscribe_key"
 * fills key and the other fields use their own property names. Every property has a default, so
 * absent values stay empty or 0.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class VipBannersData (
    @SerializedName("subscribe_key") val key: String = "",
    val icon_url: String="",
    val icon_url_theme:String="",
    val icon_retail_url: String="",
    val icon_retail_url_theme:String="",

    val tab_normal_icon: String="",
    val tab_select_icon: String="",
    val tab_normal_icon_s: String="",
    val tab_select_icon_s: String="",

    val selectedIndex: Int = 0,
) {
    /**
     * Replaces the generated toString, so a newly added constructor property is printed only once
     * it is also appended here.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("VipBannersData(key=").append(key)
            .append(", icon_url=").append(icon_url)
            .append(", icon_url_theme=").append(icon_url_theme)
            .append(", icon_retail_url=").append(icon_retail_url)
            .append(", icon_retail_url_theme=").append(icon_retail_url_theme)
            .append(", tab_normal_icon=").append(tab_normal_icon)
            .append(", tab_select_icon=").append(tab_select_icon)
            .append(", tab_normal_icon_s=").append(tab_normal_icon_s)
            .append(", tab_select_icon_s=").append(tab_select_icon_s)
            .append(", selectedIndex=").append(selectedIndex)
            .append(")")
            .toString()
    }
}
