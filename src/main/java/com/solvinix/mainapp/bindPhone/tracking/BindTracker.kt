/*
 * Gathers event-reporting entry points on a companion object, reached through the reporter
 * property, which returns the companion itself. reportBindSuccess builds its event fields into a
 * fresh map on each call.
 */
package com.solvinix.mainapp.bindPhone.tracking

import com.calnovio.lib.collect.CollectConstants
import java.util.HashMap
import java.util.UUID

class BindTracker {

    companion object {
        /** The tracker itself, as callers reach it: `BindTracker.reporter.trackClick(...)`. */
        val reporter: Companion get() = this

        /**
         * Created once, when the companion is first loaded, so every call in the process sees the
         * same UUID.
         */
        private val clickId = UUID.randomUUID().toString()

        fun trackExpose(fromPage: String, name: String) {
        }

        fun trackClick(fromPage: String, name: String) {
        }

        fun reportBindSuccess(fromPage: String, triggerPage: String?) {
            val args = HashMap<String, Any>()
            args["page"] = fromPage
            // A null trigger page leaves the key out entirely, because the map's values are
            // non-null Any.
            if (triggerPage != null) {
                args["trigger_page"] = triggerPage
            }
            args["type"] = "button"
            args["name"] = "binding_succeed"
            val eventId = CollectConstants.EVENT_ID
        }

        fun trackEvent(fromPage: String, name: String) {
        }

    }

}
