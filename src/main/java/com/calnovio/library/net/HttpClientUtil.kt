package com.calnovio.library.net

import com.calnovio.library.net.dns.XngDns
import com.calnovio.library.net.interceptor.HeadInterceptor
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/** The OkHttp client of the API calls and the platform's trust manager for the stream client. */
class HttpClientUtil private constructor() {

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .dns(XngDns())
            .addInterceptor(HeadInterceptor(true))
            .build()
    }

    /** The system's default X509 trust manager, or null if the platform has none. */
    fun x509TrustManager(): X509TrustManager? {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
    }

    companion object {
        private val INSTANCE by lazy { HttpClientUtil() }

        @JvmStatic
        fun getHttpClient(): HttpClientUtil = INSTANCE
    }
}
