/*
 * Retrofit declarations of the two chat calls; each posts its request object as the body and
 * returns a Flowable of the wrapped HttpResult.
 */
package com.solvinix.mainapp.setting.customerservice.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerServiceApi {
    @POST("account/customer_service/msg/list")
    fun loadMsg(@Body request: CSChatLoadMsgPostRequest): Flowable<HttpResult<CSMessageData>>

    @POST("account/customer_service/msg/send")
    fun sendMsg(@Body request: CSChatSendMsgPostRequest): Flowable<HttpResult<SimpleResponse>>
}
