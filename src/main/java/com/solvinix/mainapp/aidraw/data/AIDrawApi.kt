/*
 * Declares the Retrofit endpoints for the drawing feature: generating images, paging sessions,
 * messages and works, pinning, renaming and deleting, favorites and sharing, loading config and
 * prompts, and authorizing uploads. Every method sends a POST with a request object or map as its
 * body and returns an RxJava 2 Flowable of HttpResult around the response model. Retrofit builds
 * the implementation, and the request runs when the Flowable is subscribed. Paths have no leading
 * slash, so they resolve against the base URL of the Retrofit instance.
 */
package com.solvinix.mainapp.aidraw.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.data.model.EmptyRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AIDrawApi {
    /*
    文生图
     */
    @POST("aimoss/draw/create")
    fun drawImg(@Body request: AIDrawImgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessage>>

    /**
     * The three generation calls share AIDrawImgPostRequest and DrawMessage, so only the path
     * selects text, describe or blend mode.
     */
    @POST("aimoss/draw/describe")
    fun drawImgOfImgToText(@Body request: AIDrawImgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessage>>

    @POST("aimoss/draw/blend")
    fun drawImgOfBlendImg(@Body request: AIDrawImgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessage>>


    @POST("aimoss/draw/session/stick")
    fun stickDraw(@Body request: AIDrawStickPostRequest): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/draw/session/delete")
    fun delDraw(@Body request: AIDrawDelPostRequest): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/draw/painting/page")
    fun loadWorks(@Body request: AIDrawWorksPostRequest): io.reactivex.Flowable<HttpResult<AIDrawWorksData>>

    @POST("aimoss/draw/painting/del")
    fun delDrawImg(@Body request: AIDrawImgDelPostRequest): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    /*
    收藏/取消收藏
     */
    @POST("aimoss/draw/painting/favorite")
    fun favoriteDraw(@Body request: AIDrawFavoritePostRequest): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    /*
    按钮点击文生图
     */
    @POST("aimoss/draw/message/button/click")
    fun btnDrawImg(@Body request: AIBtnDrawImgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessage>>

    /*
    分享设置开关
     */
    @POST("square/switch/draw")
    fun updatePublic(@Body params: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/draw/speed")
    fun drawSpeed(@Body params: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    /**
     * EmptyRequest still gives this POST a body object when no fields are needed.
     */
    @POST("aimoss/draw/config/params/new")
    fun loadDrawAllParamsNew(@Body request: EmptyRequest): io.reactivex.Flowable<HttpResult<AIDrawParamsNewData>>

    @POST("aimoss/draw/config/prompt")
    fun loadDrawAllPrompts(@Body request: EmptyRequest): io.reactivex.Flowable<HttpResult<DrawAllPromptData>>

    @POST("aimoss/draw/config/prompt/example")
    fun loadPromptTip(@Body params: Map<String, @JvmSuppressWildcards Any>): io.reactivex.Flowable<HttpResult<PromptTipData>>

    @POST("aimoss/draw/session/title/update")
    fun modifyName(@Body request: AIDrawModifyNamePostRequest): io.reactivex.Flowable<HttpResult<SimpleResponse>>

    /**
     * Shares its request and response types with loadMsg below, so both fill the same
     * DrawMessageData shape.
     */
    @POST("aimoss/draw/create/by/example")
    fun loadExampleMsg(@Body request: AIDrawLoadMsgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessageData>>

    @POST("aimoss/draw/message/page")
    fun loadMsg(@Body request: AIDrawLoadMsgPostRequest): io.reactivex.Flowable<HttpResult<DrawMessageData>>

    /**
     * Returns OSSUploadData, the type used by the com.aliyun.upload classes.
     */
    @POST("account/oss/authorize/v2")
    fun getAliOSSInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): io.reactivex.Flowable<HttpResult<OSSUploadData>>

    @POST("aimoss/draw/message/param")
    fun getImgInfo(@Body request: AIDrawGetImgInfoPostRequest):
            io.reactivex.Flowable<HttpResult<AIDrawImgInfoData>>

    @POST("aimoss/draw/session/page")
    fun loadHistory(@Body request: AIDrawHistoryPostRequest): io.reactivex.Flowable<HttpResult<AIDrawHistoryData>>
}
