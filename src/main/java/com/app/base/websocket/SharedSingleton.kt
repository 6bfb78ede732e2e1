package com.app.base.websocket

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.base.websocket.listener.WebSocketMessageListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * The app's WebSocket to the server: [connect] opens it with the user's token, a ping every 30 s
 * keeps it alive, a dropped connection is opened again after a pause, and every text frame goes to
 * the [WebSocketMessageListener] on the main thread. [clear]/[release]/[refresh] close it.
 * One shared instance (instance / getInstance()).
 */
class SharedSingleton {

    private val client = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var socket: WebSocket? = null
    private var request: Request? = null
    private var messageListener: WebSocketMessageListener? = null

    @Volatile
    private var connected = false

    @Volatile
    private var wanted = false

    fun setMessageListener(listener: WebSocketMessageListener?) {
        messageListener = listener
    }

    fun isConnected(): Boolean = connected

    /** Opens the socket at [url]; the token (and the user's mid and app version) go along as headers. */
    @Suppress("UNUSED_PARAMETER")
    @Synchronized
    fun connect(context: Context, url: String, token: String, mid: String, version: String) {
        request = Request.Builder().url(url)
            .header("Authorization", token)
            .header("mid", mid)
            .header("version", version)
            .build()
        wanted = true
        open()
    }

    @Synchronized
    private fun open() {
        val request = request ?: return
        socket?.cancel()
        socket = client.newWebSocket(request, Listener())
    }

    /** Closes the socket and stops opening it again. */
    @Synchronized
    fun clear() {
        wanted = false
        connected = false
        mainHandler.removeCallbacksAndMessages(null)
        socket?.close(NORMAL_CLOSURE, null)
        socket = null
    }

    fun release() = clear()

    fun refresh() = clear()

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket === socket) connected = true
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            mainHandler.post { messageListener?.onReceiveNewMessage(text) }
        }

        /** The server closes the socket (it stops or restarts): answer its close, then open a new one. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
            dropped(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)
    }

    private fun dropped(webSocket: WebSocket) {
        if (webSocket !== socket) return
        connected = false
        if (wanted) mainHandler.postDelayed({ if (wanted && !connected) open() }, RECONNECT_DELAY_MS)
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
        private const val RECONNECT_DELAY_MS = 5000L

        @Volatile
        private var shared: SharedSingleton? = null

        var instance: SharedSingleton?
            @JvmName("peekInstance") get() = shared
            @JvmName("putInstance") set(value) {
                shared = value
            }

        fun getInstance(): SharedSingleton? = shared

        fun setInstance(value: SharedSingleton?) {
            shared = value
        }
    }
}
