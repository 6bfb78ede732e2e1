/*
 * Declares the app's Retrofit service. Every method is a POST to a path resolved against the
 * client's base URL, and each returns an RxJava Flowable of HttpResult wrapping the typed payload.
 * Most endpoints take their fields as a string-keyed map body, and a few send an EmptyRequest;
 * only wechatLogin and refreshToken add a uid header. Nothing is sent until the returned Flowable
 * is subscribed, and Retrofit needs an RxJava call adapter registered for this return type.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.CheckNoVipGiftLingliData
import com.app.base.data.models.IntegralSingleData
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.OrderInfoLingli
import com.app.base.data.models.User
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
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MainApi {

    @POST("vip/items")
    fun planList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<PlanDataBean>>

    /**
     * Posts to retail/order/pay, while pay below posts to aimoss/order/pay; both parse a
     * WxPayInfo, so only the method called decides the endpoint.
     */
    @POST("retail/order/pay")
    fun getPayInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<WxPayInfo>>

    @POST("account/binding/send_sms_v2")
    fun sendPhoneCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("account/binding/bind_wechat")
    fun bindWX(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    /**
     * The uid is sent as a request header alongside the typed LoginRequest body, not inside it.
     */
    @POST("account/wx_login")
    fun wechatLogin(
        @Body request: LoginRequest,
        @Header("uid") uid: String
    ): Flowable<HttpResult<LoginResponseData>>

    /**
     * Sends an EmptyRequest body with the uid header; only a SimpleResponse is parsed from the
     * result.
     */
    @POST("account/refresh")
    fun refreshToken(
        @Body request: EmptyRequest,
        @Header("uid") uid: String
    ): Flowable<HttpResult<SimpleResponse>>

    /**
     * logout and logOff use different paths but share the HttpResult<Any> payload, so neither
     * gives callers typed data back.
     */
    @POST("account/log_out")
    fun logout(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    @POST("account/log_off")
    fun logOff(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    @POST("account/gy")
    fun accountGy(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    /**
     * accountLogin, phoneLogin and wechatLogin all parse the same LoginResponseData type.
     */
    @POST("account/login")
    fun accountLogin(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<LoginResponseData>>

    @POST("account/phone_login")
    fun phoneLogin(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<LoginResponseData>>

    @POST("account/get")
    fun getUser(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<User>>

    @POST("plan/check")
    fun checkPlan(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<CheckPlanData>>

    @POST("aimoss/order/pay")
    fun pay(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<WxPayInfo>>

    /**
     * The two order queries differ in path and in payload type: OrderInfo here, OrderInfoLingli
     * for queryOrderLingli.
     */
    @POST("aimoss/order/query")
    fun queryOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<OrderInfo>>

    @POST("retail/order/query")
    fun queryOrderLingli(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<OrderInfoLingli>>

    @POST("plan/user_list")
    fun userPlanList(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<PlanList>>

    /**
     * uploadLog returns a SimpleResponse, while actionLog below returns Any; both take a map body.
     */
    @POST("app/log")
    fun uploadLog(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/action/log")
    fun actionLog(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    @POST("aimoss/cfg/list")
    fun loadCommonConfig(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<ConfigData>>

    /**
     * The cfg check, models and guide calls take no fields, so they post an EmptyRequest rather
     * than a map.
     */
    @POST("aimoss/cfg/check")
    fun loadCommonConfigCheck(
        @Body params: EmptyRequest
    ): Flowable<HttpResult<ConfigCheckData>>

    @POST("aimoss/cfg/models")
    fun loadConfigModels(
        @Body params: EmptyRequest
    ): Flowable<HttpResult<ModelsData>>

    @POST("aimoss/cfg/guide")
    fun loadGuideConfig(
        @Body params: EmptyRequest
    ): Flowable<HttpResult<GuideConfigInfo>>

    @POST("push/bind")
    fun pushBind(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("integral/balance/query")
    fun getLingliBalance(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<IntegralSingleData>>

    /**
     * Of the balance, rule and policy calls, only getLingliRule posts an EmptyRequest; the other
     * two take map bodies.
     */
    @POST("integral/rule/query")
    fun getLingliRule(
        @Body params: EmptyRequest
    ): Flowable<HttpResult<ModelRuleData>>

    @POST("integral/getpolicy")
    fun getLingliDesc(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<ModelLingliDescData>>

    @POST("account/get_talent")
    fun getTalent(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<RetailInfo>>

    @POST("retailsale/promotion/membercode/list")
    fun checkVipCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<CheckVipCodeListData>>

    @POST("account/exchangemembercode")
    fun exchangeVipCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("account/feedback")
    fun feedback(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    @POST("aimoss/card/search")
    fun itemSearch(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SearchResultData>>

    @POST("account/feedback/list")
    fun loadHistoryComplain(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<ComplainHistoryData>>

    @POST("account/square/config/query")
    fun publicConfig(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<PublicConfigData>>

    @POST("account/square/config/update")
    fun updatePublic(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/card/tags")
    fun tags(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<TagList>>

    @POST("report/event")
    fun reportSaleInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/card/click")
    fun cardClick(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<Any>>

    /**
     * The payload is a list, ArrayList<ClassConfig>, rather than a single model object.
     */
    @POST("aimoss/cfg/class")
    fun getFreeConfig(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<ArrayList<ClassConfig>>>

    /**
     * checkNoVipGiftLingli and noVipGiftLingli share the account/free/git prefix; the first
     * returns CheckNoVipGiftLingliData, the second only a SimpleResponse.
     */
    @POST("account/free/git/check")
    fun checkNoVipGiftLingli(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<CheckNoVipGiftLingliData>>

    @POST("account/free/git/integral")
    fun noVipGiftLingli(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    @POST("retail/promotion/query/coupon/detail")
    fun queryReduceCode(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SubscribeReduceCodeData>>

    /**
     * Parses NorOrderInfo, a different type from the OrderInfo and OrderInfoLingli returned by the
     * two order queries.
     */
    @POST("retail/order/create")
    fun createOrder(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<NorOrderInfo>>

}
