/*
 * Holds the agreement's display name and link, both with defaults and read by Gson.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * linkName reads the JSON key link_name.
 */
data class VipAgreement(
    @SerializedName("link_name") val linkName: String = "会员服务协议",
    val link: String = "https://www.vendor.example/protocol/subscription.html"
)
