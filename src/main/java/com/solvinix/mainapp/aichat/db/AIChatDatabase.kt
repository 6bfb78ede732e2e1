/*
 * A Room database at version 1 with the Message table alone; its converters turn the list, audio
 * and drawing columns to and from text.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solvinix.mainapp.aichat.data.Message

/**
 * 聊天记录数据库（每个用户一个，见 AIChatDbManager）。实现：AIChatDatabase_Impl
 */
@Database(entities = [Message::class], version = 1, exportSchema = false)
@TypeConverters(ChatConverters::class, AudioInfoConverter::class, DrawContentConverter::class)
abstract class AIChatDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
