package com.app.base.manager

/** The app's one shared WebSocket holder, as imported from this package. */
typealias SharedSingleton = com.app.base.websocket.SharedSingleton
