package com.app.base.data.app

import android.content.Context

/** One named key-value store on SharedPreferences. */
class Storage(context: Context, name: String) {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun clearAll() = preferences.edit().clear().apply()
}
