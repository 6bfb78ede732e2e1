/*
 * Declares the Retrofit POST endpoints for sign-in and ad tasks. Each endpoint takes a map sent as
 * the request body and emits a Flowable of HttpResult wrapping its payload. SignInRepository
 * builds these maps and unwraps the results.
 */
package com.solvinix.mainapp.signin.data

import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface SignInHomeApi {
    @POST("aimoss/task/sign")
    fun signIn(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SignISucData>>

    @POST("aimoss/task/status")
    fun signInHomeData(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SignInHomeData>>

    /**
     * 查询今日签到状态：aimoss/task/today/sign/status
     */
    @POST("aimoss/task/today/sign/status")
    fun signInTodayStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SignInTodayData>>

    @POST("aimoss/task/list")
    fun taskList(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<TaskAdListData>>

    @POST("aimoss/max/integral")
    fun taskMaxLingli(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<TaskAdMaxLingliData>>

    @POST("aimoss/task/finish")
    fun taskFinish(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<TaskAdDoneData>>
}
