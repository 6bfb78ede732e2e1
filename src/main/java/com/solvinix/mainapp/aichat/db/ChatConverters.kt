/*
 * Converts the urls and capacities lists for Room: they are written through JsonUtils and read
 * back with Gson.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.TypeConverter
import com.app.base.data.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * urls / capacities 列：字符串列表存成一段 JSON 文本
 */
class ChatConverters {

    @TypeConverter
    fun listToJson(list: List<String>?): String? = JsonUtils.toJson(list)

    @TypeConverter
    fun jsonToList(json: String?): List<String> {
        // Null, empty or malformed text reads as an empty list, never as null.
        if (json.isNullOrEmpty()) return emptyList()
        return runCatching {
            // The TypeToken subclass keeps the List<String> type, so Gson builds a list of
            // strings.
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }
}
