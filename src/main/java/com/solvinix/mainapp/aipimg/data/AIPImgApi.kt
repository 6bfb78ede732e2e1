package com.solvinix.mainapp.aipimg.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.aidraw.data.AIDrawDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawStickPostRequest

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AI绘图
 */
@JvmSuppressWildcards
interface AIPImgApi {

    /**
     * 进入'AI绘图'顶部Top列表
     */
    @POST("aimoss/repair/category")
    fun pImgHomeTags(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIPImgTagsData>>

    /**
     * 进入'AI绘图'列表
     */
    @POST("aimoss/repair/home_v2")
    fun pImgHomeData(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIPImgHomeData>>

    /**
     * 进入'AI绘图'列表
     */
    @POST("aimoss/repair/app/list_msg")
    fun pImgMsgListData(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIPImgHomeData>>

    /**
     * 进入'AI绘图'历史列表
     */
    @POST("aimoss/repair/history")
    fun pImgHistoryData(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIPImgHistoryData>>

    /**
     * 获取'AI绘图'速度
     */
    @POST("aimoss/repair/async/speed")
    fun pImgSpeed(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * 创建AI绘图
     */
    @POST("aimoss/repair/async/create")
    fun pImgCreate(@Body request: AIPImgCreateReqData): Flowable<HttpResult<AIPImgCreateData>>

    /**
     * 获取AI绘图参数列表
     */
    @POST("aimoss/repair/params")
    fun loadModelAllParams(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIPImgParamsData>>

    /**
     * 修改AI绘图名字
     */
    @POST("aimoss/repair/title")
    fun modifyName(@Body request: AIDrawModifyNamePostRequest): Flowable<HttpResult<SimpleResponse>>

    /**
     * 置顶AI绘图
     */
    @POST("aimoss/repair/stick")
    fun stickDraw(@Body request: AIDrawStickPostRequest): Flowable<HttpResult<SimpleResponse>>

    /**
     * 删除AI绘图
     */
    @POST("aimoss/repair/delete")
    fun delDraw(@Body request: AIDrawDelPostRequest): Flowable<HttpResult<SimpleResponse>>
}
