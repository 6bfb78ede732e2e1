package com.calnovio.library.net

import com.app.base.data.DataContext
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's Retrofit services: JSON through gson, replies as RxJava 2 types. */
open class RetrofitHelp(baseUrl: String) {

    @Inject
    constructor() : this(DataContext.baseApiUrl())

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(HttpClientUtil.getHttpClient().okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
