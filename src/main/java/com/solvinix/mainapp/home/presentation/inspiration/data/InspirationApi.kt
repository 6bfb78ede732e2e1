/*
 * Declares the Retrofit POST endpoints of the inspiration square: categories, paged dialog, draw
 * and repair lists, their detail lookups, and click reports. Every call sends a free-form map as
 * the JSON body and returns an RxJava Flowable wrapping the payload in HttpResult. Draw and repair
 * lists share one list type, and so do their detail types. The click calls return only a
 * SimpleResponse.
 */
package com.solvinix.mainapp.home.presentation.inspiration.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface InspirationApi {

    /**
     * 标签分类列表
     **/
    @POST("square/categories")
    fun listInspirationAllTag(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationTabData>>

    /**
     * 对话标签列表
     **/
    @POST("square/dialog/page")
    fun listInspirationChatByTag(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationChatListData>>

    /**
     * 对话对话内容
     **/
    @POST("square/dialog/old/list_msg")
    fun listInspirationChatInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationChatDetailData>>

    /**
     * 对话点击事件
     **/
    @POST("square/dialog/click")
    fun listInspirationChatClick(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    /**
     * 创作列表
     **/
    @POST("square/draw/page")
    fun listInspirationDrawByTag(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationDrawListData>>

    /**
     * 列表点击事件
     **/
    @POST("square/draw/click")
    fun listInspirationDrawClick(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<SimpleResponse>>

    /**
     * 创作详情信息
     **/
    @POST("square/draw/info")
    fun listInspirationDrawInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationDetailData>>

    /**
     * P图列表
     **/
    @POST("square/repair/page")
    fun listInspirationPDraw(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationDrawListData>>

    /**
     * P图详情信息
     **/
    @POST("square/repair/info")
    fun listInspirationPDrawInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<InspirationDetailData>>


}
