package com.calnovio.library.net.interceptor

import com.calnovio.library.net.Config
import com.calnovio.library.net.NetLibary
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the user token (Authorization) and x_token_id on every request once a user is logged in,
 * and the public heads of [Config.getPublicHead] when [withPublicHead] is set.
 */
class HeadInterceptor(private val withPublicHead: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (withPublicHead) {
            for ((name, value) in Config.getPublicHead()) {
                if (value.isNotEmpty()) builder.header(name, value)
            }
        }
        val netLibary = NetLibary.getInstance()
        if (netLibary.userToken.isNotEmpty()) {
            builder.header("Authorization", netLibary.userToken)
        }
        if (netLibary.x_token_id.isNotEmpty()) {
            builder.header("x_token_id", netLibary.x_token_id)
        }
        return chain.proceed(builder.build())
    }
}
