/*
 * Declares a Retrofit call that posts an empty body and returns the wrapped home data as an RxJava
 * Flowable.
 */
package com.solvinix.mainapp.home.data

import com.app.base.data.api.HttpResult
import com.solvinix.mainapp.data.model.EmptyRequest
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApi {
    @POST("aimoss/home/infov3")
    fun homeData(@Body request: EmptyRequest): Flowable<HttpResult<HomeDataNew>>
}
