package com.app.base.websocket.listener

/** Receives the text frames the app's WebSocket brings in. */
interface WebSocketMessageListener {
    fun onReceiveNewMessage(msgJson: String)
}
