package com.app.base.debug

/** One choice of a debug environment category: its label, the environment [tag] it belongs to and its value. */
data class EnvironmentEntry(val name: String, val tag: String, val host: String)
