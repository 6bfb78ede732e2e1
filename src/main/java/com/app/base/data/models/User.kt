/*
 * Holds one user's account data, read from JSON through Gson, where SerializedName maps snake_case
 * keys such as "open_id" onto the Kotlin properties, and passed between Android components as a
 * Parcelable. Every constructor parameter has a default, so User() builds an empty user; the
 * companion keeps one such user as NOT_LOGIN. equals, hashCode and toString are written by hand
 * and cover the same 26 constructor properties in declaration order, which keeps equals and
 * hashCode consistent.
 */
package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads only the constructor properties, so the derived userSource_2 is not
 * parcelled, and each nested type must itself be parcelable.
 */
@Parcelize
data class User(
    var sk: String = "",
    val nick: String = "游客",
    val hurl: String = "",
    val platform: String = "",
    val ct: Long = 0,//创建时间
    var mid: Int = 0,
    @SerializedName("id")
    val user_id: String = "",
    @SerializedName("open_id")
    val openId: String = "",
    @SerializedName("union_id")
    var unionId: String = "",
    var phone: String = "",
    var vip: VipInfo? = null,
    var token: String? = null,
    @SerializedName("r_txt_count")
    var txtCount: Int = 0,
    @SerializedName("r_img_count")
    var imgCount: Int = 0,
    var subscriptions: Subscriptions? = null,
    var integral: IntegralData = IntegralData(),
    @SerializedName("user_source")
    var userSource: Int = 0,//用户来源
    var retail: RetailUser = RetailUser(),
    @SerializedName("reach_cost")//是否达到了配置的消耗预期
    var reachCost: Boolean = false,
    @SerializedName("bought_integral")//是否买过积分礼包
    var boughtIntegral: Boolean = false,
    @SerializedName("chat_voice")//是否说话能力
    var chatVoice: Boolean = false,
    var networking: Boolean = false,//连网权限
    @SerializedName("is_new")
    val isNew: Boolean = false,
    @SerializedName("multi_models")
    val multiModels: Boolean = false,
    @SerializedName("is_new_vip")
    val isNewVip: Boolean = false,
    @SerializedName("vip_item")
    val subscriptionsNew: SubscriptionsNewData = SubscriptionsNewData()
) : Parcelable {
    /**
     * Computed from userSource on every read, so it is never stored or compared in equals. 1 and 2
     * each get their own label, and every other value, including the default 0, falls to the last
     * label.
     */
    val userSource_2: String
        get() = when (userSource) {
            1->"分销"
            2->"转介绍"
            else->"其他"
        }

    /**
     * Compares all 26 constructor properties by value, with nested objects compared through their
     * own equals. Two users match only if every field matches, so a fresh User() equals NOT_LOGIN.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is User) sk == other.sk && nick == other.nick
                && hurl == other.hurl && platform == other.platform
                && ct == other.ct && mid == other.mid && user_id == other.user_id
                && openId == other.openId && unionId == other.unionId
                && phone == other.phone && vip == other.vip
                && token == other.token && txtCount == other.txtCount
                && imgCount == other.imgCount
                && subscriptions == other.subscriptions
                && integral == other.integral
                && userSource == other.userSource && retail == other.retail
                && reachCost == other.reachCost && boughtIntegral == other.boughtIntegral
                && chatVoice == other.chatVoice && networking == other.networking
                && isNew == other.isNew
                && multiModels == other.multiModels
                && isNewVip == other.isNewVip
                && subscriptionsNew == other.subscriptionsNew
        else false
    }

    /**
     * Folds each field in the same order as equals, multiplying by 31 before each add. A null
     * nullable field adds 0, an Int field adds itself, and a boolean adds 1 or 0; for example, a
     * true reachCost adds 1. Many fields are var, so changing one while the user is stored as a
     * hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = sk.hashCode()
        result = 31 * result + nick.hashCode()
        result = 31 * result + hurl.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + ct.hashCode()
        result = 31 * result + mid.hashCode()
        result = 31 * result + user_id.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + (vip?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + txtCount
        result = 31 * result + imgCount
        result = 31 * result + (subscriptions?.hashCode() ?: 0)
        result = 31 * result + integral.hashCode()
        result = 31 * result + userSource
        result = 31 * result + retail.hashCode()
        result = 31 * result + (if (reachCost) 1 else 0)
        result = 31 * result + (if (boughtIntegral) 1 else 0)
        result = 31 * result + (if (chatVoice) 1 else 0)
        result = 31 * result + (if (networking) 1 else 0)
        result = 31 * result + (if (isNew) 1 else 0)
        result = 31 * result + (if (multiModels) 1 else 0)
        result = 31 * result + (if (isNewVip) 1 else 0)
        result = 31 * result + subscriptionsNew.hashCode()
        return result
    }

    /**
     * Lists every constructor property as name=value in declaration order. A null vip, token or
     * subscriptions prints as "null", and nested objects use their own toString.
     */
    override fun toString(): String {
        return StringBuilder("User(sk=").append(sk)
            .append(", nick=").append(nick)
            .append(", hurl=").append(hurl)
            .append(", platform=").append(platform)
            .append(", ct=").append(ct)
            .append(", mid=").append(mid)
            .append(", user_id=").append(user_id)
            .append(", openId=").append(openId)
            .append(", unionId=").append(unionId)
            .append(", phone=").append(phone)
            .append(", vip=").append(vip)
            .append(", token=").append(token)
            .append(", txtCount=").append(txtCount)
            .append(", imgCount=").append(imgCount)
            .append(", subscriptions=").append(subscriptions)
            .append(", integral=").append(integral)
            .append(", userSource=").append(userSource)
            .append(", retail=").append(retail)
            .append(", reachCost=").append(reachCost)
            .append(", boughtIntegral=").append(boughtIntegral)
            .append(", chatVoice=").append(chatVoice)
            .append(", networking=").append(networking)
            .append(", isNew=").append(isNew)
            .append(", multiModels=").append(multiModels)
            .append(", isNewVip=").append(isNewVip)
            .append(", subscriptionsNew=").append(subscriptionsNew)
            .append(")").toString()
    }

    companion object {
        /**
         * One shared instance holding all defaults. Its var fields are visible to every holder, so
         * writing to one changes the not-logged-in user that all callers see.
         */
        val NOT_LOGIN = User()
    }
}
