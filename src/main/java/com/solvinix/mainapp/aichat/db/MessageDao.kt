/*
 * Room queries over ai_chat_message, with each row keyed by its message id.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solvinix.mainapp.aichat.data.Message

/**
 * 聊天消息表 ai_chat_message 的读写（实现：MessageDaoImpl）
 */
@Dao
interface MessageDao {

    /**
     * A message whose id already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(message: Message)

    /**
     * Delete and update match rows by id.
     */
    @Delete
    fun deleteMessages(messages: List<Message>)

    @Update
    fun updateMessage(message: Message)

    @Query("DELETE FROM ai_chat_message WHERE ty = :type")
    fun deleteByType(type: Int)

    @Query("DELETE FROM ai_chat_message")
    fun deleteAll()

    /**
     * There is no ORDER BY, so callers sort the rows.
     */
    @Query("SELECT * FROM ai_chat_message WHERE session_id = :sessionId")
    fun getMessages(sessionId: String): List<Message>

    /**
     * Same query as getMessages; Room returns the first matching row, or null when the session has
     * none.
     */
    @Query("SELECT * FROM ai_chat_message WHERE session_id = :sessionId")
    fun getMessage(sessionId: String): Message?
}
