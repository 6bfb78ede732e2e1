/*
 * Holds a set of app settings read from JSON by Gson. Each @SerializedName maps a snake_case JSON
 * key to a property, and the five unannotated properties at the end match JSON keys spelled
 * exactly like their Kotlin names.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM, which Gson can use. A JSON key that is absent then keeps its default: an object without
 * "vip_comment_money" yields vipCommentMoney = 3, and one without "show_plaza_open_btn" yields
 * showPublic = false.
 */
data class Setting(
    @SerializedName("recommend_text")
    val recommendText: String = "个性化推荐",
    @SerializedName("teacher_url")
    val teacherUrl: String = "",
    @SerializedName("teacher_url_user_center")
    val teacherUrlUserCenter: String = "",
    @SerializedName("teacher_url_viptip_dialog")
    val teacherUrlVipTipDialog: String = "",
    @SerializedName("teacher_url_vipservice_dialog")
    val teacherUrlVipServiceDialog: String = "",
    @SerializedName("get_life_vip")
    val getLifeVip: Boolean = false,
    @SerializedName("lingli_new_switch")
    val lingliNewSwitch: Boolean = false,
    @SerializedName("user_center_teacher_url_content_img")
    val userCenterTeacherUrlContentImg: String = "",
    @SerializedName("service_add_open")
    val service_add_open: Boolean = false,
    @SerializedName("vip_comment_money")
    val vipCommentMoney: Int = 3,
    @SerializedName("vip_comment_wakan")
    val vipCommentLingli: Int = 100,
    @SerializedName("app_psychic_rule_url")
    val lingliRuleUrl: String = "",
    @SerializedName("app_psychic_rule_new_url")
    val lingliRuleUrlNew: String = "",
    @SerializedName("show_plaza_open_btn")
    val showPublic: Boolean = false,
    @SerializedName("user_center_api_url")
    val userCenterApiUrl: String = "",
    @SerializedName("user_center_oem_url")
    val userCenterOemUrl: String = "",
    @SerializedName("user_center_company_url")
    val userCenterCompanyUrl: String = "",
    @SerializedName("user_center_mmprofile_vipInvit_balance")
    val userCenterVipEntry: String = "",
    val user_center_distributor_show: Boolean = false,
    val user_center_api_show: Boolean = false,
    val user_center_oem_show: Boolean = false,
    val user_center_company_show: Boolean = false,
    val url_service_dialog: String = ""
)
