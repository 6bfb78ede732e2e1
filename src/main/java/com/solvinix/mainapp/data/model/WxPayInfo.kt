/*
 * Holds payment order details read from JSON through the SerializedName keys and passed between
 * components as a Parcelable.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; the last five properties
 * have no SerializedName, so Gson matches them by their own names.
 */
@Parcelize
data class WxPayInfo(
    @SerializedName("prepay_id")
    var prepayId: String? = null,
    @SerializedName("nonce_str")
    var noncestr: String? = null,
    @SerializedName("out_trade_no")
    val outTradeNo: String = "",
    @SerializedName("app_Id")
    var appId: String? = null,
    @SerializedName("partner_id")
    var partnerId: String? = null,
    @SerializedName("package_val")
    var packageVal: String? = null,
    @SerializedName("product_id")
    val productId: String = "",

    val sandbox: Boolean = false
, var timestamp: String? = null , var sign: String? = null , val errorCode: Int = -1 , val errorMsg: String = "") : Parcelable
