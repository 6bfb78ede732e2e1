/*
 * Room reads draw_content through this converter. runCatching turns any parse exception into the
 * default DrawContentData, so a bad row still loads.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.TypeConverter
import com.app.base.data.utils.JsonUtils
import com.solvinix.mainapp.aichat.data.DrawContentData

/**
 * draw_content 列（JsonUtils.toJson 写入）读回 DrawContentData；空或无法解析时是默认值
 */
class DrawContentConverter {

    @TypeConverter
    fun toDrawContentData(json: String?): DrawContentData =
        runCatching { JsonUtils.fromJson(json, DrawContentData::class.java) }.getOrNull() ?: DrawContentData()
}
