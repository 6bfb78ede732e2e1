package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * 订阅配置
 * @param showCountDown 是否展示倒计时
 * @param topTitle 顶部标题
 * @param vipServiceQrcode vip客服二维码
 * @param vipServiceRetain 挽留二维码
 * @param vipComments vip评论底部
 * @param vipLifeReduce 终身会员优惠金额
 * @param vipReduceCodeShow 是否展示优惠码
 * @param vipReduceCodeTip1 优惠码提示1
 * @param vipReduceCodeTip2 优惠码提示2
 * @param vipServiceDialog 弹窗VIP客服
 * @param vipRightsShow 是否展示权益
 * @param vipRightsDesc 权益描述
 * @param vipRecommendPlanTagUrl 推荐标签
 * @param payShowPayment 支付方式展示
 * @param payDefaultPayment 默认支付方式
 * @param countVipTimeMinutes 首次限时优惠时间
 * @param countVipTimeMinutes2 重复限时优惠时间
 * @param countVipTimeMinutes3 最后一次弹出限时优惠时间
 */
data class SubscribeConfig(
    @SerializedName("protocol_open") val protocolOpen: Boolean = true,
    @SerializedName("recommend_plan_validity_period") val recommendPlanValidityPeriod: String = "",
    @SerializedName("intercept_btn_exp_text") val interceptBtnExpText: String = "",
    @SerializedName("company_information") val companyInformation: String = "",
    @SerializedName("intercept_way") val interceptWay: Int = 0,
    @SerializedName("show_balance_switch") val showBalanceSwitch: Boolean = true,
    @SerializedName("show_home_first") val showHomeFirst: Boolean = true,
    @SerializedName("show_keep") val showKeep: Boolean = false,
    @SerializedName("show_count_down") val showCountDown: Boolean = true,
    @SerializedName("vip_down_time_url") val topTitle: String = "",
    @SerializedName("once_entry") val onceEntry: OnceEntry = OnceEntry(),
    @SerializedName("vip_service_qrcode2") val vipServiceQrcode: String = "https://assets.example/app/image/icon_vip_service_qrcode2.webp",
    @SerializedName("show_balance_tip") val showBalanceTip: Boolean = false,
    @SerializedName("show_plan_desc_tip") val showPlanDescTip: String = "",
    @SerializedName("vip_service_retain") val vipServiceRetain: String = "",
    @SerializedName("retain_anim_rights3") val vipServiceRetainNew: String = "",
    @SerializedName("vip_service_insurance_new") val vipServiceInsurance: String = "",
    @SerializedName("vip_service_intercept_bg") val vipServiceInterceptBg: String = "",
    @SerializedName("intercept_bg_with_logo") val interceptBGWithLogo: String = "",
    @SerializedName("intercept_bg_with_logo_theme") val interceptBGWithLogoTheme: String = "",
    @SerializedName("vip_comments_bottom_url") val vipComments: String = "",
    @SerializedName("vip_comments_bottom_url_theme") val vipCommentsTheme: String = "",
    @SerializedName("vip_life_reduce") val vipLifeReduce: Int = 0,
    @SerializedName("vip_reduce_code_show") val vipReduceCodeShow: Boolean = false,
    @SerializedName("vip_reduce_code_tip1") val vipReduceCodeTip1: String = "",
    @SerializedName("vip_reduce_code_bottom_tip") val vipReduceCodeTip2: String = "",
    @SerializedName("vip_promise_dialog_url") val vipPromiseDialogUrl: String = "",
    @SerializedName("vip_intercept_dialog_close_text") val vipInterceptDialogCloseText: List<String> = emptyList(),
    @SerializedName("vip_service_dialog_url") val vipServiceDialog: String = "",
    @SerializedName("vip_service_dialog_url_theme") val vipServiceDialogTheme: String = "",
    @SerializedName("vip_rights_show") val vipRightsShow: Boolean = false,
    @SerializedName("vip_rights_desc") val vipRightsDesc: String = "",
    @SerializedName("vip_recommend_plan_tag_url2") val vipRecommendPlanTagUrl: String = "",
    @SerializedName("vip_intercept_dialog_tag_url") val vipInterceptDialogTagUrl: String = "",
    @SerializedName("vip_all_rights_comparison_url") val vipAllRightsComparisonUrl: String = "",
    @SerializedName("vip_all_rights_comparison_url_theme") val vipAllRightsComparisonUrlTheme: String = "",
    @SerializedName("vip_all_rights_comparison_title_new_url") val vipAllRightsComparisonTitleUrl: String = "",
    @SerializedName("vip_android_pay_show_payment") val payShowPayment: Int = 3,
    @SerializedName("vip_android_pay_default_payment") val payDefaultPayment: Int = 2,
    @SerializedName("count_vip_time_minutes") val countVipTimeMinutes: Int = 0,
    @SerializedName("count_vip_retain_time_minutes") val countVipTimeMinutes2: Int = 0,
    @SerializedName("count_vip_last_retain_time_minutes") val countVipTimeMinutes3: Int = 0,
    @SerializedName("vip_automatic_renewal_url") val vipAutomaticUrl: String = "",
    @SerializedName("subscribe_banners") val banners: List<VipBannersData> = emptyList(),
    @SerializedName("vip_retains_urls_new_vip") val bannersIntercept: List<String> = emptyList(),
    @SerializedName("vip_retains_urls_new_vip_theme") val bannersInterceptTheme: List<String> = emptyList(),

    val vip_rghts_list: String = "",
    val vip_price_comparison: String = "",
    val vip_price_comparison_theme: String = "",
    val vip_new_rights_big: String = "",
    val vip_new_rights_small: String = "",

    val vip_compare_banners: List<VipCompareData> = emptyList(),
    val all_qa: String = "",
    val vip_price_comparison_alert_top: String = "",
    val vip_price_comparison_alert: List<String> = emptyList(),
    val vip_price_comparison_alert_theme: List<String> = emptyList(),
)
