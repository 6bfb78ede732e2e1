package com.app.base.data

import com.app.base.debug.DebugEnvironments
import java.net.URI

/**
 * Hands out the server addresses: those of the environment chosen in the debug environments
 * (ENVS.kt), or, when a Java system property names a server such as http://127.0.0.1:8765 for
 * that environment (`mainapp.server` for Pro, `mainapp.server.test` for Test), the API,
 * WebSocket and H5 addresses on that server.
 */
object DataContext {

    private const val SERVER_PROPERTY = "mainapp.server"

    private fun server(): String? {
        val test = DebugEnvironments.selectedEnvironment("接口环境").tag == ENV_TAG_TEST
        return System.getProperty(if (test) "$SERVER_PROPERTY.test" else SERVER_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    }

    /** The API base, ending in "/". */
    @JvmStatic
    fun baseApiUrl(): String = server()?.let { "$it/api/v1/" }
        ?: DebugEnvironments.selectedEnvironment("接口环境").host

    /** The H5 pages' base, ending in "/". */
    @JvmStatic
    fun baseWebUrl(): String = server()?.let { "$it/h5/" }
        ?: DebugEnvironments.selectedEnvironment("H5环境").host

    @JvmStatic
    fun webSocketURL(): String = server()?.let {
        val uri = URI(it)
        val scheme = if (uri.scheme == "https") "wss" else "ws"
        "$scheme://${uri.rawAuthority}/web_socket"
    } ?: DebugEnvironments.selectedEnvironment("web_socket环境").host
}
