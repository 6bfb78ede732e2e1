/*
 * Holds one comparison tab's key, name and image strings, each defaulting to empty, with a
 * hand-built toString.
 */
package com.solvinix.mainapp.data.model

data class VipCompareData (
    val vip_key: String = "",
    val icon_url: String="",
    val icon_url_theme: String="",
    val tab_name: String="",
    val tab_normal_icon: String="",
    val tab_select_icon: String="",
) {
    /**
     * Lists all six properties in declaration order, giving VipCompareData(vip_key=, icon_url=,
     * ...) for defaults, so new properties need appending here.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("VipCompareData(vip_key=").append(vip_key)
            .append(", icon_url=").append(icon_url)
            .append(", icon_url_theme=").append(icon_url_theme)
            .append(", tab_name=").append(tab_name)
            .append(", tab_normal_icon=").append(tab_normal_icon)
            .append(", tab_select_icon=").append(tab_select_icon)
            .append(")")
            .toString()
    }
}
