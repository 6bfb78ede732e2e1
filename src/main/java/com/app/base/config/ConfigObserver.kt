package com.app.base.config

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

/** Watches the screen auto-rotate setting between [register] and [unregister] and tells [listener] of each change. */
class ConfigObserver(
    context: Context,
    handler: Handler,
    private val listener: ConfigChangeListener
) : ContentObserver(handler) {

    private val resolver = context.contentResolver

    fun register() {
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this)
    }

    fun unregister() {
        resolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        listener.onChange(selfChange)
    }
}
