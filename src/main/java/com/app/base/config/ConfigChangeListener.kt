package com.app.base.config

/** Hears that a watched system setting changed. */
interface ConfigChangeListener {
    fun onChange(selfChange: Boolean)
}
