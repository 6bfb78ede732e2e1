package com.solvinix.mainapp.bindPhone.data

import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/** The bind page's own call: the one-key bind, which trades the carrier's token for the number. */
interface BindPhoneApi {

    /** {token, platform: 5} -> the number bound to the signed-in account. */
    @POST("account/binding/one_key")
    fun oneKeyBind(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Flowable<HttpResult<BindInfo>>
}
