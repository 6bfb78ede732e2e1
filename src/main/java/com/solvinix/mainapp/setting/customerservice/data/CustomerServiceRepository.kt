/*
 * Passes each chat request straight to CustomerServiceApi and adds no caching or retry.
 */
package com.solvinix.mainapp.setting.customerservice.data

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.rxjava.optionalExtractor
import common.base.data.util.lang.optional.Optional
import io.reactivex.Flowable
import javax.inject.Inject

/** The customer-service chat calls; each unwraps HttpResult with optionalExtractor. */
class CustomerServiceRepository @Inject constructor(private val chatApi: CustomerServiceApi) {

    /**
     * With Retrofit's Rx adapter, each subscription to this Flowable makes a new HTTP call.
     */
    fun loadMsg(request: CSChatLoadMsgPostRequest): Flowable<Optional<CSMessageData>> =
        chatApi.loadMsg(request).optionalExtractor()

    fun sendMsg(request: CSChatSendMsgPostRequest): Flowable<Optional<SimpleResponse>> =
        chatApi.sendMsg(request).optionalExtractor()
}
