/*
 * Gson fills tradeState from the JSON key "trade_state"; subscriptions stays nullable and
 * reassignable.
 */
package com.app.base.data.models

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("trade_state")
    val tradeState: String= "",
    var subscriptions: Subscriptions? = null
) {
}
