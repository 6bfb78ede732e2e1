package com.app.base.utils

import com.app.base.AppContext
import com.google.gson.JsonParser

/**
 * Switches of the cached common config ("common_config" in stable storage, its "subscribe_entry"
 * part); each is on while no config is cached.
 */
object CommonConfigUtil {

    /** Whether the app opens on home first (otherwise the subscribe page shows at start). */
    val showHomeFirst: Boolean get() = subscribeFlag("show_home_first")

    /** Whether buying credits is offered before the subscribe page. */
    val showBalanceSwitch: Boolean get() = subscribeFlag("show_balance_switch")

    private fun subscribeFlag(name: String): Boolean {
        val json = AppContext.storageManager().stableStorage().getString("common_config", "")
        if (json.isEmpty()) return true
        return try {
            val subscribe = JsonParser.parseString(json).asJsonObject.getAsJsonObject("subscribe_entry")
            subscribe?.get(name)?.asBoolean ?: true
        } catch (e: Exception) {
            true
        }
    }
}
