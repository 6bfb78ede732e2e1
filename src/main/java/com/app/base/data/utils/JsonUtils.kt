package com.app.base.data.utils

import com.google.gson.Gson

/** JSON to objects and back with one shared Gson. */
object JsonUtils {

    private val gson = Gson()

    /** The object read from [json], or null when it is empty or not valid JSON for [type]. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    /** The JSON text of [value], or null for null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }
}
