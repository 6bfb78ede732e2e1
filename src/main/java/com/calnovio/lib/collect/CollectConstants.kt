package com.calnovio.lib.collect

import java.util.UUID

/** Names of the app's own event collection and the user/session that events are sent for. */
object CollectConstants {

    const val EVENT_ID = "event_id"
    const val EVENT_CLICK = "click"
    const val BUTTON_EVENT = "button"

    val eventId: String get() = EVENT_ID
    val eventType: String get() = EVENT_CLICK
    val mode: String get() = "collect"
    val state: String get() = "state"

    @Volatile
    var mid: Int = 0
        private set

    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    @JvmStatic
    fun setMid(mid: Int) {
        this.mid = mid
    }

    /** Starts a new collection session (on login and logout). */
    @JvmStatic
    fun refreshSession() {
        sessionId = UUID.randomUUID().toString()
    }
}
