/*
 * Declares the Retrofit POST endpoints that add, delete and list assistant cards. Each takes a
 * JSON body map and returns an RxJava Flowable of HttpResult.
 */
package com.solvinix.mainapp.home.presentation.assistant.data

import com.app.base.data.api.HttpResult
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.CardDataList
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface AssistantApi {

    @POST("aimoss/card/assistant/add")
    fun addAssistant(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CardData>>

    @POST("aimoss/card/assistant/del")
    fun deleteAssistant(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any>>

    @POST("aimoss/card/list_assistant_by_tag")
    fun listAssistantByTag(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<CardDataList>>
}
