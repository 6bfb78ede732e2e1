/*
 * Retrofit service for the AI video endpoints. Each method POSTs its map as the request body to a
 * relative path and returns an RxJava Flowable that emits the response wrapped in HttpResult.
 */
package com.solvinix.mainapp.aivideo.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.data.model.CheckPlanData

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

interface AIVideoApi {

    @POST("video/page")
    fun listAIVideo(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoListData>>

    @POST("video/delete")
    fun delVideo(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("square/switch/video")
    fun updatePublic(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("video/params")
    fun loadModelAllParams(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoParamsData>>

    @POST("video/movement/params/app")
    fun loadModelAllCamera(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoCameraData>>

    /**
     * Creating a video and extending a video both return a single AIVideoItemData.
     */
    @POST("video/create")
    fun createVideo(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoItemData>>

    @POST("video/extend")
    fun extendVideo(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoItemData>>

    @POST("video/tmps/page")
    fun loadVideoCreativityList(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoCreativityData>>

    @POST("video/getdesclist")
    fun loadPromptTip(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoTipData>>

    @POST("square/video/page")
    fun loadDiscoverList(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIVideoNorListData>>

    @POST("video/speed")
    fun videoSpeed(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("plan/check")
    fun checkPlan(@Body map: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CheckPlanData>>
}
