/*
 * Only the read direction is defined here. runCatching catches any exception thrown while parsing,
 * so a bad row still loads.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.TypeConverter
import com.app.base.data.utils.JsonUtils
import com.solvinix.mainapp.aichat.data.AudioInfo

/**
 * audio 列（JsonUtils.toJson 写入）读回 AudioInfo；空或无法解析时是空的 AudioInfo
 */
class AudioInfoConverter {

    @TypeConverter
    fun toAudioInfo(json: String?): AudioInfo =
        runCatching { JsonUtils.fromJson(json, AudioInfo::class.java) }.getOrNull() ?: AudioInfo()
}
