/*
 * Declares the music feature's HTTP endpoints for Retrofit; every call is a POST whose body is
 * either a string-keyed map or an EmptyRequest. Each method returns a Flowable of HttpResult, so
 * the request goes out only when a caller subscribes. Results come in a few shapes: paged lists as
 * AIMusicListData, simple actions as SimpleResponse, and creation-style jobs as AIMusicCreateData.
 */
package com.solvinix.mainapp.aimusic.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.data.model.EmptyRequest

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
 * signatures that Retrofit reads.
 */
@JvmSuppressWildcards
interface AIMusicApi {
    /**
     * These four list endpoints (117, 120, 123, 132) share the AIMusicListData result, so one
     * parser can handle them.
     */
    @POST("square/music/page")
    fun listAIMusicNorList(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/pageparent")
    fun loadMusicParent(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/page")
    fun listAIMusicByTag(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/like")
    fun musicLike(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/play")
    fun musicClickPlay(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/suno/page")
    fun listAIMusicList(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicListData>>

    @POST("music/categories")
    fun listAIMusicAllTag(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicTabData>>

    @POST("music/update/title")
    fun musicModifyName(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("music/delete")
    fun musicDelete(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * The creation parameters come back as AIMusicCreateParamsConfigData, while create, cover,
     * split, full-song and upload all return AIMusicCreateData.
     */
    @POST("music/v2/params")
    fun createMusicParams(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateParamsConfigData>>

    @POST("music/v2/create")
    fun createMusic(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/v2/cover")
    fun coverMusic(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/v2/split")
    fun splitMusic(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/fullsong")
    fun fullMusic(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/speed")
    fun musicSpeed(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>

    /**
     * These endpoints take no inputs; EmptyRequest still sends a body, because every call here is
     * a POST.
     */
    @POST("music/home")
    fun musicHome(@Body data: EmptyRequest): Flowable<HttpResult<AIMusicHomeData>>

    @POST("music/musiccfg")
    fun loadMusicCfg(@Body data: EmptyRequest): Flowable<HttpResult<AIMusicCfgData>>

    @POST("music/stylerandom")
    fun loadRandomStyle(@Body data: EmptyRequest): Flowable<HttpResult<AIMusicStyleItemData>>

    @POST("music/audioupload")
    fun uploadMusic(@Body params: Map<String, Any>): Flowable<HttpResult<AIMusicCreateData>>

    @POST("music/getdesclist")
    fun loadGuideTip(@Body params: Map<String, Any>): Flowable<HttpResult<PromptTipData>>

    /**
     * This is the one endpoint outside the music paths; it returns OSSUploadData for
     * object-storage uploads.
     */
    @POST("account/oss/authorize/v2")
    fun getOSSInfo(@Body params: Map<String, Any>): Flowable<HttpResult<OSSUploadData>>

    @POST("square/switch/music")
    fun updatePublic(@Body params: Map<String, Any>): Flowable<HttpResult<SimpleResponse>>
}
