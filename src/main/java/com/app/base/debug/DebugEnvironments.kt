package com.app.base.debug

import com.app.base.AppContext
import com.app.base.data.ENV_TAG_PRO
import com.app.base.data.ENV_TAG_TEST
import com.app.base.data.addEnvironmentValues

/**
 * The environments the app can run against, by category (API host, WebSocket, H5 ...), each with
 * one entry per environment tag. The chosen environment is stored in stable storage under
 * [ENVIRONMENT_KEY]: true selects the Test entries, false (the default) the Pro ones.
 */
object DebugEnvironments {

    const val ENVIRONMENT_KEY = "debug_config_environment_key"

    private val environments = LinkedHashMap<String, MutableList<EnvironmentEntry>>()

    /** Runs [block] to register entries with [add]. */
    fun configure(block: DebugEnvironments.() -> Unit) {
        block()
    }

    fun add(category: String, entry: EnvironmentEntry) {
        environments.getOrPut(category) { ArrayList() }.add(entry)
    }

    /** Every category with its entries, in the order they were added. */
    @Synchronized
    fun allEnvironments(): Map<String, List<EnvironmentEntry>> {
        if (environments.isEmpty()) addEnvironmentValues()
        return environments
    }

    /** The entry of [category] for the chosen environment. */
    fun selectedEnvironment(category: String): EnvironmentEntry {
        val entries = allEnvironments().getValue(category)
        return entries.firstOrNull { it.tag == selectedTag() } ?: entries.first()
    }

    /** Chooses the environment that [entry] belongs to for every category. */
    fun select(entry: EnvironmentEntry) {
        AppContext.storageManager().stableStorage().putBoolean(ENVIRONMENT_KEY, entry.tag == ENV_TAG_TEST)
    }

    private fun selectedTag(): String =
        if (AppContext.storageManager().stableStorage().getBoolean(ENVIRONMENT_KEY, false)) ENV_TAG_TEST else ENV_TAG_PRO
}
