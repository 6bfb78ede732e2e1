/*
 * Retrofit declaration of the creator feature's HTTP endpoints. Each one is a POST whose body is
 * either a loose key-value map or a typed request object, and each reply is wrapped in HttpResult.
 * Paths are relative to the base URL of whichever Retrofit instance builds this interface.
 */
package com.solvinix.mainapp.home.presentation.creator.data

import com.app.base.data.api.HttpResult
import com.solvinix.mainapp.data.model.CardDataList
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface AICreatorAPi {

    @POST("aimoss/cfg/get_creation")
    fun getCreationByKey(@Body params: Map<String, Any>): Flowable<HttpResult<ArticleConfigData>>

    @POST("aimoss/card/list_creation_by_tag")
    fun listCreation(@Body params: Map<String, Any>): Flowable<HttpResult<CardDataList>>

    @POST("aimoss/resource/draw_img")
    fun aiDrawImage(@Body request: AIDrawImageRequest): Flowable<HttpResult<AIDrawImageData>>

    @POST("aimoss/resource/list_drawing_img")
    fun listDrawingImg(@Body params: Map<String, Any>): Flowable<HttpResult<AIDrawImageData>>

    @POST("aimoss/chat/list_article")
    fun listArticle(@Body request: AIRecordListRequest): Flowable<HttpResult<ArticleListData>>

    @POST("aimoss/resource/list")
    fun loadAIDrawList(@Body request: AIRecordListRequest): Flowable<HttpResult<AIDrawImageListData>>

    @POST("aimoss/resource/del")
    fun delDrawResources(@Body request: DelAIDrawRequest): Flowable<HttpResult<Any>>

    /**
     * Both delete endpoints return HttpResult<Any>, so callers learn only success or failure and
     * get no typed data back.
     */
    @POST("aimoss/chat/del_article")
    fun deleteArticle(@Body request: DelArticleRequest): Flowable<HttpResult<Any>>

}
