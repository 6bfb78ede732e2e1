package com.app.base.data.app

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * One named key-value store on SharedPreferences; entities are kept as gson JSON. Every write is
 * committed at once, so values survive a restart of the app.
 */
class Storage(context: Context, name: String) {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, null) ?: defaultValue

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).commit()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    /** The entity stored under [tag] read as [type], or null when none is stored or it no longer parses. */
    fun <T> getEntity(tag: String, type: Type): T? {
        val json = preferences.getString(tag, null) ?: return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun <T> getEntity(tag: String, type: Class<T>): T? = getEntity(tag, type as Type)

    /** Stores [value] as JSON under [tag]; null removes the entry. */
    fun putEntity(tag: String, value: Any?) {
        if (value == null) {
            preferences.edit().remove(tag).commit()
        } else {
            preferences.edit().putString(tag, gson.toJson(value)).commit()
        }
    }

    fun clearAll() {
        preferences.edit().clear().commit()
    }

    // Other names the callers use for the same two operations.
    fun <T> getObject(tag: String, type: Type): T? = getEntity(tag, type)
    fun <T> getObject(tag: String, type: Class<T>): T? = getEntity(tag, type)
    fun <T> get(tag: String, type: Type): T? = getEntity(tag, type)
    fun <T> get(tag: String, type: Class<T>): T? = getEntity(tag, type)
    fun <T> getData(tag: String, type: Type): T? = getEntity(tag, type)
    fun <T> find(tag: String, type: Type): T? = getEntity(tag, type)
    fun <T> getValue(tag: String, type: Type): T? = getEntity(tag, type)
    fun putObject(tag: String, value: Any?) = putEntity(tag, value)
    fun setObject(tag: String, value: Any?) = putEntity(tag, value)
    fun put(tag: String, value: Any?) = putEntity(tag, value)
    fun setData(tag: String, value: Any?) = putEntity(tag, value)

    private companion object {
        val gson = Gson()
    }
}
