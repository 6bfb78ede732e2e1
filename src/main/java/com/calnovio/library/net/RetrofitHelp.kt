package com.calnovio.library.net

import com.app.base.data.DataContext
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services: JSON through gson, replies as RxJava 2 types. Each call goes
 * to the base URL that [baseUrl] gives at that moment (DataContext's: the debug tools' server
 * switch moves the calls without a new service).
 */
open class RetrofitHelp(private val baseUrl: () -> String) {

    @Inject
    constructor() : this(DataContext::baseApiUrl)

    constructor(baseUrl: String) : this({ baseUrl })

    private var retrofit: Retrofit? = null

    @Synchronized
    private fun retrofit(): Retrofit {
        val url = baseUrl()
        retrofit?.takeIf { it.baseUrl().toString() == url }?.let { return it }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(HttpClientUtil.getHttpClient().okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        try {
            method.invoke(retrofit().create(service), *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    } as T
}
