/*
 * On an auth challenge, calls the API handler's isLoginExpired and returns null, so OkHttp stops
 * and hands back the unauthenticated response.
 */
package com.solvinix.mainapp.aichat.net

import com.calnovio.library.net.NetLibary
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal object LoginAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val netLibary: NetLibary = NetLibary.getInstance()
        netLibary.getApiHandler().isLoginExpired()
        return null
    }
}
