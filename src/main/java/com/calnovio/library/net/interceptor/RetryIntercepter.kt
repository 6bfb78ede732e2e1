package com.calnovio.library.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Sends a request again, at most [maxRetry] more times, while it fails to reach the server. */
class RetryIntercepter(private val maxRetry: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var retryNum = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retryNum >= maxRetry || chain.call().isCanceled()) throw e
                retryNum++
            }
        }
    }
}
