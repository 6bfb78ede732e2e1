/*
 * Wraps each call on the injected MainApi, turning plain arguments into the request maps or
 * EmptyRequest bodies the endpoints take and passing each result through optionalExtractor. The
 * map keys and fixed values (page limits, version lists, flags) live here, so a caller only
 * supplies what varies. No state is kept beyond the api reference, so calls can be made in any
 * order. MainViewModel subscribes to these streams and reads each result with isPresent, get or
 * orElse. Under Hilt's ActivityScoped annotation one instance is shared within an activity scope.
 */
package com.solvinix.mainapp.data

import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.CheckNoVipGiftLingliData
import com.app.base.data.models.IntegralSingleData
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.data.models.User
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.CheckPlanData
import com.solvinix.mainapp.data.model.CheckVipCodeListData
import com.solvinix.mainapp.data.model.ClassConfig
import com.solvinix.mainapp.data.model.ConfigCheckData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.EmptyRequest
import com.solvinix.mainapp.data.model.GuideConfigInfo
import com.solvinix.mainapp.data.model.LoginRequest
import com.solvinix.mainapp.data.model.LoginResponseData
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.data.model.ModelRuleData
import com.solvinix.mainapp.data.model.ModelsData
import com.solvinix.mainapp.data.model.NorOrderInfo
import com.solvinix.mainapp.data.model.PlanDataBean
import com.solvinix.mainapp.data.model.PlanList
import com.solvinix.mainapp.data.model.PublicConfigData
import com.solvinix.mainapp.data.model.RetailInfo
import com.solvinix.mainapp.data.model.SearchResultData
import com.solvinix.mainapp.data.model.TagList
import com.solvinix.mainapp.data.model.WxPayInfo
import com.solvinix.mainapp.setting.data.ComplainHistoryData
import com.solvinix.mainapp.subscription.data.SubscribeReduceCodeData

import dagger.hilt.android.scopes.ActivityScoped

import javax.inject.Inject

@ActivityScoped
class MainRepository @Inject constructor(
    private val mainApi: MainApi
) {

    /**
     * Endpoints with nothing to send still get an empty map rather than no body.
     */
    fun logOut() = mainApi.logout(mapOf()).optionalExtractor()
    fun logOff() = mainApi.logOff(mapOf()).optionalExtractor()
    fun getUser() = mainApi.getUser(mapOf()).optionalExtractor()
    /**
     * Always asks for the first page (empty cursor) of up to 50 results, with card version list
     * [1]; model defaults to 2 unless the caller picks another.
     */
    fun itemSearch(keyword: String, model: Int = 2) = mainApi.itemSearch( mapOf("cursor" to "", "limit" to 50, "keyword" to keyword, "card_vers" to arrayListOf(1), "model" to model)).optionalExtractor()

    fun sendCardClick(ty: Int) = mainApi.cardClick(mapOf("ty" to ty)).optionalExtractor()
    /**
     * show_recommend passes the caller's flag; MainViewModel reads it from stored settings.
     */
    fun tagList(showRecommend: Boolean = true) = mainApi.tags(mapOf("version" to arrayListOf(1), "show_recommend" to showRecommend)).optionalExtractor()
    fun getTalent() = mainApi.getTalent(mapOf()).optionalExtractor()

    fun wechatLogin(request: LoginRequest, uid: String) = mainApi.wechatLogin(request, uid).optionalExtractor()
    fun phoneLogin(params: Map<String, Any>) = mainApi.phoneLogin(params).optionalExtractor()
    /**
     * The body is empty; the uid argument is all that identifies the session.
     */
    fun refreshToken(uid: String) = mainApi.refreshToken(EmptyRequest(), uid).optionalExtractor()
    fun getFreeConfig() = mainApi.getFreeConfig(mapOf()).optionalExtractor()
    fun sendPhoneCode(params: Map<String, Any>) = mainApi.sendPhoneCode(params).optionalExtractor()
    fun actionLog(action: String) = mainApi.actionLog(mapOf("action" to action)).optionalExtractor()
    fun publicConfig() = mainApi.publicConfig(mapOf()).optionalExtractor()

    fun accountLogin(params: Map<String, Any>) = mainApi.accountLogin(params).optionalExtractor()
    fun bindWX(params: Map<String, Any>) = mainApi.bindWX(params).optionalExtractor()
    /**
     * Sends the given id under the key "oa_id".
     */
    fun accountGy(oaid: String) = mainApi.accountGy(mapOf("oa_id" to oaid)).optionalExtractor()
    /**
     * The parameters are contact then content, while MainViewModel.feedback takes content then
     * contact and swaps them when calling here.
     */
    fun feedback(contact: String, content: String, attachments: MutableList<String>) = mainApi.feedback(
        mapOf("contact" to contact, "content" to content, "attachments" to attachments)
    ).optionalExtractor()
    fun loadHistoryComplain(params: Map<String, Any>) = mainApi.loadHistoryComplain(params).optionalExtractor()


    /**
     * An empty phone is sent as the number 0, otherwise the text is parsed, so "123" goes out as
     * 123L; text that is not a whole number makes toLong throw before any request is built.
     */
    fun checkVipCode(phone: String) = mainApi.checkVipCode(mapOf("phone" to if(phone.isEmpty()) (0L) else (phone.toLong()))).optionalExtractor()
    fun exchangeVipCode(code: String) = mainApi.exchangeVipCode(mapOf("member_code" to code)).optionalExtractor()

    fun planList() = mainApi.planList(mapOf()).optionalExtractor()

    fun checkNoVipGiftLingli() = mainApi.checkNoVipGiftLingli(mapOf()).optionalExtractor()
    fun noVipGiftLingli() = mainApi.noVipGiftLingli(mapOf()).optionalExtractor()
    fun getLingliBalance() = mainApi.getLingliBalance(mapOf()).optionalExtractor()
    fun queryOrderLingli(orderId: String) = mainApi.queryOrderLingli(mapOf("order_id" to orderId)).optionalExtractor()
    fun getLingliRule() = mainApi.getLingliRule(EmptyRequest()).optionalExtractor()
    fun getLingliDesc(params: Map<String, Any>) = mainApi.getLingliDesc(params).optionalExtractor()

    fun userPlanList() = mainApi.userPlanList(mapOf()).optionalExtractor()
    /**
     * Both keys are always sent, even when modelGroupKey is empty.
     */
    fun checkPlan(modelType: String, modelGroupKey: String) = mainApi.checkPlan(
        mapOf(
            "model_type" to modelType,
            "model_group_key" to modelGroupKey
        )
    ).optionalExtractor()

    fun queryReduceCode(code: String) = mainApi.queryReduceCode(mapOf("coupon_code" to code)).optionalExtractor()

    fun queryOrder(outTradeNo: String)= mainApi.queryOrder(mapOf("out_trade_no" to outTradeNo)).optionalExtractor()

    /**
     * Every field goes into the map even at its default, so the server always sees all eleven
     * keys; a null payCount is sent as 0.
     */
    fun pay(
        type: Int,
        modelId: Int,
        payType: Int,
        orderNumber: String = "",
        orderPrice: Int = 0,
        payCount: Int? = 0,
        discountId: Int = 0,
        coverKey: String = "",
        payChannel: String = "",
        couponCode: String = "",
        channel: String = ""
    ) =
        mainApi.pay(
            mapOf(
                "coupon_code" to couponCode,
                "channel" to channel,
                "vip_type" to type,
                "model_id" to modelId,
                "pay_type" to payType,
                "order_number" to orderNumber,
                "order_price" to orderPrice,
                "pay_count" to (payCount ?: 0),
                "discount_id" to discountId,
                "cover_key" to coverKey,
                "pay_channel" to payChannel,
            )
        ).optionalExtractor()

    fun getPayInfo(payType: Int, orderId: String) = mainApi.getPayInfo(
        mapOf("order_id" to orderId, "pay_type" to payType)
    ).optionalExtractor()

    /**
     * pay_method 支付方式
     * product_type 商品类型
     *
     * params 携带优惠码、折扣 id 与渠道
     */
    fun createOrder(
        productId: String, productType: Int, couponCode: String = "",
        payMethod: Int, discountId: String = "", channel: String = ""
    ) = mainApi.createOrder(
        mapOf(
            "pay_method" to payMethod,
            "params" to mapOf("coupon_code" to couponCode, "discount_id" to discountId, "channel" to channel),
            "mid" to AppContext.Companion.analysis().user().mid,
            "product_id" to productId,
            "product_type" to productType
        )
    ).optionalExtractor()

    /**
     * type defaults to "gravity" when the caller gives none.
     */
    fun uploadLog(content: String, type: String = "gravity") = mainApi.uploadLog(
        mapOf("content" to content, "type" to type)
    ).optionalExtractor()

    fun updatePublic(modelType: String, sync: Boolean) = mainApi.updatePublic(
        mapOf("model_type" to modelType, "sync" to sync)
    ).optionalExtractor()

    fun loadConfigModels() = mainApi.loadConfigModels(EmptyRequest()).optionalExtractor()
    /**
     * isAll true sends check_params "none", false sends an empty string.
     */
    fun loadCommonConfig(isAll: Boolean) = mainApi.loadCommonConfig(
        mapOf(
            "check_params" to if(isAll) {
                "none"
            } else {
                ""
            }
        )
    ).optionalExtractor()
    fun loadCommonConfigCheck() = mainApi.loadCommonConfigCheck(EmptyRequest()).optionalExtractor()
    fun loadGuideConfig() = mainApi.loadGuideConfig(EmptyRequest()).optionalExtractor()
    fun reportSaleInfo(params: Map<String, Any>) = mainApi.reportSaleInfo(params).optionalExtractor()

    /**
     * The push token is sent under "device_token".
     */
    fun pushBind(token: String) = mainApi.pushBind(mapOf("device_token" to token)).optionalExtractor()
}
