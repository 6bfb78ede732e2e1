package com.solvinix.mainapp.aivideo.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.data.model.CheckPlanData

import io.reactivex.h

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call posts a free-form map as its JSON body, so key names and value types are not checked
 * at compile time. Paths are relative to the Retrofit base URL.
 */
interface AIVideoApi {

    @POST("video/page")
    fun listAIVideo(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoListData>>

    @POST("video/delete")
    fun delVideo(@Body map: MutableMap<String, Any?>): h<HttpResult<SimpleResponse>>

    @POST("square/switch/video")
    fun updatePublic(@Body map: MutableMap<String, Any?>): h<HttpResult<SimpleResponse>>

    @POST("video/params")
    fun loadModelAllParams(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoParamsData>>

    @POST("video/movement/params/app")
    fun loadModelAllCamera(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoCameraData>>

    @POST("video/create")
    fun createVideo(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoItemData>>

    /**
     * Returns the same item type as createVideo.
     */
    @POST("video/extend")
    fun extendVideo(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoItemData>>

    @POST("video/tmps/page")
    fun loadVideoCreativityList(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoCreativityData>>

    @POST("video/getdesclist")
    fun loadPromptTip(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoTipData>>

    @POST("square/video/page")
    fun loadDiscoverList(@Body map: MutableMap<String, Any?>): h<HttpResult<AIVideoNorListData>>

    @POST("video/speed")
    fun videoSpeed(@Body map: MutableMap<String, Any?>): h<HttpResult<SimpleResponse>>

    @POST("plan/check")
    fun checkPlan(@Body map: MutableMap<String, Any?>): h<HttpResult<CheckPlanData>>
}
