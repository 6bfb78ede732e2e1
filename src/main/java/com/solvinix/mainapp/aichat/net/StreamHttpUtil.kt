/*
 * Prepares one shared OkHttp builder for long-running streaming calls. It sets five-minute
 * timeouts, a custom DNS, and header, retry and Brotli interceptors. It adds a login authenticator
 * when an API handler exists, and uses the library's trust manager with a hostname check. The
 * builder is created once, when the object is first used. It is exposed as a mutable builder, so
 * anything later set on it carries into every client built from it afterwards.
 */
package com.solvinix.mainapp.aichat.net

import com.calnovio.library.net.HttpClientUtil
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.dns.XngDns
import com.calnovio.library.net.interceptor.HeadInterceptor
import com.calnovio.library.net.interceptor.RetryIntercepter
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor

object StreamHttpUtil {

    val httpClientBuilder = getOKHttpClientBuilder()

    private fun getOKHttpClientBuilder(): OkHttpClient.Builder {
        // Keeps up to 15 idle connections, each alive for 60 minutes.
        val connectionPool = ConnectionPool(15, 60, TimeUnit.MINUTES)

        // Application interceptors run in the order added: headers, then retry, then Brotli
        // decoding of the response.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .connectionPool(connectionPool)
            .dns(XngDns())
            .addInterceptor(HeadInterceptor(true))
            .addInterceptor(RetryIntercepter(2)).addInterceptor(BrotliInterceptor)

        val netLibary: NetLibary = NetLibary.getInstance()
        if (netLibary.getApiHandler() != null) {
            okHttpClientBuilder.authenticator(LoginAuthenticator)
        }

        // Any exception here, including the null check on the trust manager, leaves OkHttp's
        // default TLS setup in place.
        try {
            val trust: HttpClientUtil = HttpClientUtil.getHttpClient()
            val trustManager = trust.x509TrustManager()!!
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            if (sslSocketFactory != null) {
                okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(NonEmptyHostnameVerifier())
            }
        } catch (e: Exception) {
            // SSL 配置失败时沿用默认配置
        }

        return okHttpClientBuilder
    }
}
