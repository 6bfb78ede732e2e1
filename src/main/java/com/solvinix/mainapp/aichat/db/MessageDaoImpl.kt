/*
 * Stores and loads chat Message records in the ai_chat_message SQLite table through Room. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and shared delete
 * statements once, and every write method then runs its statement inside its own transaction on
 * the shared RoomDatabase, committing only if the statement returns without throwing. Insert and
 * update flatten a Message into 34 column values, turning Booleans into 1 or 0 and lists and
 * nested objects into JSON text. The two read methods reverse that by column name, building
 * Message objects from cursor rows. Pooled statements and query objects are released in finally
 * blocks, so they go back for reuse even when a call fails.
 */
package com.solvinix.mainapp.aichat.db

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.app.base.data.utils.JsonUtils
import com.solvinix.mainapp.aichat.data.AudioInfo
import com.solvinix.mainapp.aichat.data.DrawContentData
import com.solvinix.mainapp.aichat.data.Message

/**
 * Implements MessageDao with blocking calls on the given RoomDatabase. The adapters, statement
 * wrappers and converters are created once per instance and reused by every call, so one instance
 * can serve the whole database rather than being rebuilt per query.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
public class MessageDaoImpl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * Database handle shared by every adapter and statement below; each method opens and closes its
   * own transaction or query on it.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter built on SharedSQLiteStatement, so its INSERT OR REPLACE is compiled when first
   * needed and reused by later insertMessage calls instead of being prepared each time.
   */
  private val __insertAdapterOfMessage: EntityInsertionAdapter<Message>

  /**
   * Delete adapter that reads only msg_id from each Message; the other properties play no part in
   * which row is removed.
   */
  private val __deleteAdapterOfMessage: EntityDeletionOrUpdateAdapter<Message>

  /**
   * Update adapter that rewrites all 34 columns of the row whose id equals the message's msg_id.
   */
  private val __updateAdapterOfMessage: EntityDeletionOrUpdateAdapter<Message>

  /**
   * Decodes the audio column on read. Writes serialize audio with JsonUtils.toJson instead, so
   * this converter and JsonUtils must agree on the JSON shape for a Message to come back as it
   * went in.
   */
  private val __audioInfoConverter: AudioInfoConverter = AudioInfoConverter()

  /**
   * Decodes draw_content on read, while writes use JsonUtils.toJson; the same agreement on JSON
   * shape is needed for draw_content to survive a save and reload.
   */
  private val __drawContentDataConverter: DrawContentConverter = DrawContentConverter()

  /**
   * Converts the urls and capacities lists to JSON text on write and back into lists on read, used
   * symmetrically by both directions.
   */
  private val __chatConverters: ChatConverters = ChatConverters()

  /**
   * Parameterized delete on ty, acquired and released around each deleteByType call.
   */
  private val __preparedStmtOfDeleteByType: SharedSQLiteStatement

  /**
   * Unconditional delete of every row, used by deleteAll.
   */
  private val __preparedStmtOfDeleteAll_1: SharedSQLiteStatement

  /**
   * Builds every statement wrapper up front; SharedSQLiteStatement compiles its SQL only when a
   * statement is first acquired, so construction does not touch the database.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMessage = object : EntityInsertionAdapter<Message>(__db) {
      // OR REPLACE means a uniqueness conflict removes the existing row before inserting, so
      // inserting two messages with the same key leaves one row holding the second message's
      // values. The order of the column list fixes the 1-based placeholder index that bind must
      // use for each property.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ai_chat_message` (`id`,`ty`,`content`,`think_content`,`think_time`,`showThink`,`ct`,`fuid`,`tuid`,`seq`,`session_id`,`audio`,`draw_content`,`s_status`,`sendState`,`isSelectState`,`isSelected`,`isLoadingMsg`,`isPlayVoiceIng`,`isPauseVoice`,`isLoadingUrl`,`content_type`,`inner_content_type`,`urls`,`fileIndex`,`status`,`speed`,`waiting`,`showSpeed`,`speeding`,`model_id`,`capacities`,`model`,`ref_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each property to the placeholder matching its column position: id at 1, ty at 2,
      // think_time at 5, up to ref_id at 34. Moving a column in the SQL without moving its index
      // here would silently write values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        val _tmpMsg_id: String? = entity.msg_id
        if (_tmpMsg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMsg_id)
        }
        // ty, ct and seq are non-null and always bound as integers; ty and seq widen from Int to
        // Long, while ct is already a Long.
        statement.bindLong(2, entity.ty.toLong())
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        val _tmpThink_content: String? = entity.think_content
        if (_tmpThink_content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpThink_content)
        }
        val _tmpThink_time: Int? = entity.think_time
        if (_tmpThink_time == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpThink_time.toLong())
        }
        // Nullable Booleans keep three states: null binds SQL NULL, true binds 1, false binds 0.
        // The read methods map NULL back to null and any nonzero integer back to true.
        val _tmp: Int?
        _tmp = entity.showThink?.let { if(it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        statement.bindLong(7, entity.ct)
        val _tmpFuid: String? = entity.fuid
        if (_tmpFuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpFuid)
        }
        val _tmpTuid: String? = entity.tuid
        if (_tmpTuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpTuid)
        }
        statement.bindLong(10, entity.seq.toLong())
        val _tmpSession_id: String? = entity.session_id
        if (_tmpSession_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpSession_id)
        }
        // Nested objects are stored as JSON text produced by JsonUtils.toJson; if it returns null
        // the column is set to NULL.
        val _tmpValue: String? = JsonUtils.toJson(entity.audio)
        if (_tmpValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpValue)
        }
        val _tmpValue_1: String? = JsonUtils.toJson(entity.draw_content)
        if (_tmpValue_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpValue_1)
        }
        val _tmpS_status: String? = entity.s_status
        if (_tmpS_status == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpS_status)
        }
        // Non-null flags always store exactly 1 or 0, so this adapter never writes NULL into
        // columns 15 to 21.
        val _tmp_1: Int = if (entity.sendState) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isSelectState) 1 else 0
        statement.bindLong(16, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isLoadingMsg) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isPlayVoiceIng) 1 else 0
        statement.bindLong(19, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isPauseVoice) 1 else 0
        statement.bindLong(20, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isLoadingUrl) 1 else 0
        statement.bindLong(21, _tmp_7.toLong())
        val _tmpContent_type: String? = entity.content_type
        if (_tmpContent_type == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpContent_type)
        }
        val _tmpInner_content_type: String? = entity.inner_content_type
        if (_tmpInner_content_type == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpInner_content_type)
        }
        // List columns hold the JSON text from listToJson; a null result binds NULL, and
        // jsonToList turns the text back into a list when rows are read.
        val _tmpValue_2: String? = __chatConverters.listToJson(entity.urls)
        if (_tmpValue_2 == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, _tmpValue_2)
        }
        val _tmpFileIndex: Int? = entity.fileIndex
        if (_tmpFileIndex == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFileIndex.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmpStatus)
        }
        // Same three-state mapping as showThink, repeated for speed, waiting, showSpeed and
        // speeding at indexes 27 to 30.
        val _tmp_8: Int?
        _tmp_8 = entity.speed?.let { if(it) 1 else 0 }
        if (_tmp_8 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_8.toLong())
        }
        val _tmp_9: Int?
        _tmp_9 = entity.waiting?.let { if(it) 1 else 0 }
        if (_tmp_9 == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmp_9.toLong())
        }
        val _tmp_10: Int?
        _tmp_10 = entity.showSpeed?.let { if(it) 1 else 0 }
        if (_tmp_10 == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmp_10.toLong())
        }
        val _tmp_11: Int?
        _tmp_11 = entity.speeding?.let { if(it) 1 else 0 }
        if (_tmp_11 == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmp_11.toLong())
        }
        val _tmpModel_id: Int? = entity.model_id
        if (_tmpModel_id == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpModel_id.toLong())
        }
        // capacities uses the same list-to-JSON conversion as urls.
        val _tmpValue_3: String? = __chatConverters.listToJson(entity.capacities)
        if (_tmpValue_3 == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, _tmpValue_3)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(33)
        } else {
          statement.bindString(33, _tmpModel)
        }
        // ref_id is the last column, so it takes the final placeholder, 34.
        val _tmpRef_id: String? = entity.ref_id
        if (_tmpRef_id == null) {
          statement.bindNull(34)
        } else {
          statement.bindString(34, _tmpRef_id)
        }
      }
    }
    // Deletes match on id alone. If msg_id is null, bind sets NULL, and since id = NULL is never
    // true in SQL, that message removes no row.
    this.__deleteAdapterOfMessage = object : EntityDeletionOrUpdateAdapter<Message>(__db) {
      public override fun createQuery(): String = "DELETE FROM `ai_chat_message` WHERE `id` = ?"

      // Only one placeholder exists, so only msg_id is bound.
      public override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        val _tmpMsg_id: String? = entity.msg_id
        if (_tmpMsg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMsg_id)
        }
      }
    }
    this.__updateAdapterOfMessage = object : EntityDeletionOrUpdateAdapter<Message>(__db) {
      // OR ABORT stops on a constraint violation and undoes this statement's change, which
      // surfaces as an exception out of handle and leaves the caller's transaction uncommitted. A
      // msg_id that matches no row updates nothing and raises no error.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `ai_chat_message` SET `id` = ?,`ty` = ?,`content` = ?,`think_content` = ?,`think_time` = ?,`showThink` = ?,`ct` = ?,`fuid` = ?,`tuid` = ?,`seq` = ?,`session_id` = ?,`audio` = ?,`draw_content` = ?,`s_status` = ?,`sendState` = ?,`isSelectState` = ?,`isSelected` = ?,`isLoadingMsg` = ?,`isPlayVoiceIng` = ?,`isPauseVoice` = ?,`isLoadingUrl` = ?,`content_type` = ?,`inner_content_type` = ?,`urls` = ?,`fileIndex` = ?,`status` = ?,`speed` = ?,`waiting` = ?,`showSpeed` = ?,`speeding` = ?,`model_id` = ?,`capacities` = ?,`model` = ?,`ref_id` = ? WHERE `id` = ?"

      // Indexes 1 to 34 follow the same order and conversions as the insert binding; index 35 is
      // the WHERE id placeholder.
      public override fun bind(statement: SupportSQLiteStatement, entity: Message) {
        val _tmpMsg_id: String? = entity.msg_id
        if (_tmpMsg_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpMsg_id)
        }
        statement.bindLong(2, entity.ty.toLong())
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpContent)
        }
        val _tmpThink_content: String? = entity.think_content
        if (_tmpThink_content == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpThink_content)
        }
        val _tmpThink_time: Int? = entity.think_time
        if (_tmpThink_time == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpThink_time.toLong())
        }
        val _tmp: Int?
        _tmp = entity.showThink?.let { if(it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        statement.bindLong(7, entity.ct)
        val _tmpFuid: String? = entity.fuid
        if (_tmpFuid == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpFuid)
        }
        val _tmpTuid: String? = entity.tuid
        if (_tmpTuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpTuid)
        }
        statement.bindLong(10, entity.seq.toLong())
        val _tmpSession_id: String? = entity.session_id
        if (_tmpSession_id == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpSession_id)
        }
        val _tmpValue: String? = JsonUtils.toJson(entity.audio)
        if (_tmpValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpValue)
        }
        val _tmpValue_1: String? = JsonUtils.toJson(entity.draw_content)
        if (_tmpValue_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpValue_1)
        }
        val _tmpS_status: String? = entity.s_status
        if (_tmpS_status == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpS_status)
        }
        val _tmp_1: Int = if (entity.sendState) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isSelectState) 1 else 0
        statement.bindLong(16, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isLoadingMsg) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isPlayVoiceIng) 1 else 0
        statement.bindLong(19, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isPauseVoice) 1 else 0
        statement.bindLong(20, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isLoadingUrl) 1 else 0
        statement.bindLong(21, _tmp_7.toLong())
        val _tmpContent_type: String? = entity.content_type
        if (_tmpContent_type == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpContent_type)
        }
        val _tmpInner_content_type: String? = entity.inner_content_type
        if (_tmpInner_content_type == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpInner_content_type)
        }
        val _tmpValue_2: String? = __chatConverters.listToJson(entity.urls)
        if (_tmpValue_2 == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, _tmpValue_2)
        }
        val _tmpFileIndex: Int? = entity.fileIndex
        if (_tmpFileIndex == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFileIndex.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmpStatus)
        }
        val _tmp_8: Int?
        _tmp_8 = entity.speed?.let { if(it) 1 else 0 }
        if (_tmp_8 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_8.toLong())
        }
        val _tmp_9: Int?
        _tmp_9 = entity.waiting?.let { if(it) 1 else 0 }
        if (_tmp_9 == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmp_9.toLong())
        }
        val _tmp_10: Int?
        _tmp_10 = entity.showSpeed?.let { if(it) 1 else 0 }
        if (_tmp_10 == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmp_10.toLong())
        }
        val _tmp_11: Int?
        _tmp_11 = entity.speeding?.let { if(it) 1 else 0 }
        if (_tmp_11 == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmp_11.toLong())
        }
        val _tmpModel_id: Int? = entity.model_id
        if (_tmpModel_id == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpModel_id.toLong())
        }
        val _tmpValue_3: String? = __chatConverters.listToJson(entity.capacities)
        if (_tmpValue_3 == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, _tmpValue_3)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(33)
        } else {
          statement.bindString(33, _tmpModel)
        }
        val _tmpRef_id: String? = entity.ref_id
        if (_tmpRef_id == null) {
          statement.bindNull(34)
        } else {
          statement.bindString(34, _tmpRef_id)
        }
        // msg_id is read again for the WHERE clause. Because index 1 sets id to this same value,
        // the row keeps its key.
        val _tmpMsg_id_1: String? = entity.msg_id
        if (_tmpMsg_id_1 == null) {
          statement.bindNull(35)
        } else {
          statement.bindString(35, _tmpMsg_id_1)
        }
      }
    }
    // These two statements are built but not kept; no method of this DAO uses them
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE ai_chat_message SET seq = ? WHERE id = ?"
    }
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message WHERE id = ?"
    }
    // Holds the deleteByType statement, with a single placeholder for ty.
    this.__preparedStmtOfDeleteByType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message WHERE ty = ?"
    }
    // Holds the deleteAll statement, which has no placeholders.
    this.__preparedStmtOfDeleteAll_1 = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM ai_chat_message"
    }
  }

  /**
   * Inserts or replaces one message in a single transaction. If the insert throws, endTransaction
   * runs without setTransactionSuccessful having been called, and the change is rolled back.
   */
  public override fun insertMessage(message: Message) {
    // Room check that fails when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfMessage.insert(message)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * handleMultiple runs the delete once per message inside one transaction. Either every listed
   * row goes, or on an exception none do. An empty list runs no statement and commits an empty
   * transaction.
   */
  public override fun deleteMessages(messages: List<Message>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deleteAdapterOfMessage.handleMultiple(messages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates one row. handle returns a count of affected rows, but it is discarded here, so the
   * caller cannot tell whether any row matched.
   */
  public override fun updateMessage(message: Message) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfMessage.handle(message)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Removes every message whose ty equals type. For example, deleteByType(3) runs DELETE FROM
   * ai_chat_message WHERE ty = 3, and a type with no rows deletes nothing.
   */
  public override fun deleteByType(type: Int) {
    __db.assertNotSuspendingTransaction()
    // acquire returns the shared compiled statement, or a fresh one if another caller holds it.
    // Binding happens before the transaction begins.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByType.acquire()
    _stmt.bindLong(1, type.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // release runs after endTransaction and inside finally, so the statement is handed back
      // whether the delete succeeds or throws.
      __preparedStmtOfDeleteByType.release(_stmt)
    }
  }

  /**
   * Empties ai_chat_message in one transaction using the shared unconditional statement; the
   * acquire and release pattern matches deleteByType.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll_1.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll_1.release(_stmt)
    }
  }

  /**
   * Loads every row whose session_id equals sessionId. The SQL has no ORDER BY, so rows come in
   * whatever order the cursor returns them. A session with no rows yields an empty list.
   */
  public override fun getMessages(sessionId: String): List<Message> {
    val _sql: String = "SELECT * FROM ai_chat_message WHERE session_id = ?"
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sessionId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sessionId)
    }
    __db.assertNotSuspendingTransaction()
    // false asks query not to copy the cursor into memory first, and null passes no cancellation
    // signal, so the cursor reads straight from the database.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Columns are located by name once per query, not per row. A missing column throws before
      // any row is read, so the Message schema and the table must match.
      val _cursorIndexOfMsgId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTy: Int = getColumnIndexOrThrow(_cursor, "ty")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfThinkContent: Int = getColumnIndexOrThrow(_cursor, "think_content")
      val _cursorIndexOfThinkTime: Int = getColumnIndexOrThrow(_cursor, "think_time")
      val _cursorIndexOfShowThink: Int = getColumnIndexOrThrow(_cursor, "showThink")
      val _cursorIndexOfCt: Int = getColumnIndexOrThrow(_cursor, "ct")
      val _cursorIndexOfFuid: Int = getColumnIndexOrThrow(_cursor, "fuid")
      val _cursorIndexOfTuid: Int = getColumnIndexOrThrow(_cursor, "tuid")
      val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_cursor, "seq")
      val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "session_id")
      val _cursorIndexOfAudio: Int = getColumnIndexOrThrow(_cursor, "audio")
      val _cursorIndexOfDrawContent: Int = getColumnIndexOrThrow(_cursor, "draw_content")
      val _cursorIndexOfSStatus: Int = getColumnIndexOrThrow(_cursor, "s_status")
      val _cursorIndexOfSendState: Int = getColumnIndexOrThrow(_cursor, "sendState")
      val _cursorIndexOfIsSelectState: Int = getColumnIndexOrThrow(_cursor, "isSelectState")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsLoadingMsg: Int = getColumnIndexOrThrow(_cursor, "isLoadingMsg")
      val _cursorIndexOfIsPlayVoiceIng: Int = getColumnIndexOrThrow(_cursor, "isPlayVoiceIng")
      val _cursorIndexOfIsPauseVoice: Int = getColumnIndexOrThrow(_cursor, "isPauseVoice")
      val _cursorIndexOfIsLoadingUrl: Int = getColumnIndexOrThrow(_cursor, "isLoadingUrl")
      val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "content_type")
      val _cursorIndexOfInnerContentType: Int = getColumnIndexOrThrow(_cursor, "inner_content_type")
      val _cursorIndexOfUrls: Int = getColumnIndexOrThrow(_cursor, "urls")
      val _cursorIndexOfFileIndex: Int = getColumnIndexOrThrow(_cursor, "fileIndex")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
      val _cursorIndexOfWaiting: Int = getColumnIndexOrThrow(_cursor, "waiting")
      val _cursorIndexOfShowSpeed: Int = getColumnIndexOrThrow(_cursor, "showSpeed")
      val _cursorIndexOfSpeeding: Int = getColumnIndexOrThrow(_cursor, "speeding")
      val _cursorIndexOfModelId: Int = getColumnIndexOrThrow(_cursor, "model_id")
      val _cursorIndexOfCapacities: Int = getColumnIndexOrThrow(_cursor, "capacities")
      val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
      val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
      // The list is pre-sized to the cursor's row count, so adding rows does not resize it.
      val _result: MutableList<Message> = ArrayList<Message>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Message
        val _tmpMsg_id: String?
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId)
        }
        val _tmpTy: Int
        // ty, ct and seq are read without a NULL check because the entity holds them as non-null
        // values.
        _tmpTy = _cursor.getInt(_cursorIndexOfTy)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        val _tmpThink_content: String?
        if (_cursor.isNull(_cursorIndexOfThinkContent)) {
          _tmpThink_content = null
        } else {
          _tmpThink_content = _cursor.getString(_cursorIndexOfThinkContent)
        }
        val _tmpThink_time: Int?
        if (_cursor.isNull(_cursorIndexOfThinkTime)) {
          _tmpThink_time = null
        } else {
          _tmpThink_time = _cursor.getInt(_cursorIndexOfThinkTime)
        }
        val _tmpShowThink: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfShowThink)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowThink)
        }
        // NULL stays null, 0 becomes false and any other integer becomes true; a stored 2, for
        // instance, reads as true.
        _tmpShowThink = _tmp?.let { it != 0 }
        val _tmpCt: Long
        _tmpCt = _cursor.getLong(_cursorIndexOfCt)
        val _tmpFuid: String?
        if (_cursor.isNull(_cursorIndexOfFuid)) {
          _tmpFuid = null
        } else {
          _tmpFuid = _cursor.getString(_cursorIndexOfFuid)
        }
        val _tmpTuid: String?
        if (_cursor.isNull(_cursorIndexOfTuid)) {
          _tmpTuid = null
        } else {
          _tmpTuid = _cursor.getString(_cursorIndexOfTuid)
        }
        val _tmpSeq: Int
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq)
        val _tmpSession_id: String?
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId)
        }
        val _tmpAudio: AudioInfo
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAudio)
        }
        // The converter receives null when the column is NULL and must still return an AudioInfo,
        // because _tmpAudio is non-null.
        _tmpAudio = __audioInfoConverter.toAudioInfo(_tmp_1)
        val _tmpDraw_content: DrawContentData
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfDrawContent)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDrawContent)
        }
        // As with audio, toDrawContentData must return a non-null DrawContentData even for a NULL
        // column.
        _tmpDraw_content = __drawContentDataConverter.toDrawContentData(_tmp_2)
        val _tmpS_status: String?
        if (_cursor.isNull(_cursorIndexOfSStatus)) {
          _tmpS_status = null
        } else {
          _tmpS_status = _cursor.getString(_cursorIndexOfSStatus)
        }
        val _tmpSendState: Boolean
        val _tmp_3: Int
        // Non-null flags are read as integers without a NULL check; any nonzero value becomes
        // true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfSendState)
        _tmpSendState = _tmp_3 != 0
        val _tmpIsSelectState: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelectState)
        _tmpIsSelectState = _tmp_4 != 0
        val _tmpIsSelected: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_5 != 0
        val _tmpIsLoadingMsg: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLoadingMsg)
        _tmpIsLoadingMsg = _tmp_6 != 0
        val _tmpIsPlayVoiceIng: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPlayVoiceIng)
        _tmpIsPlayVoiceIng = _tmp_7 != 0
        val _tmpIsPauseVoice: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPauseVoice)
        _tmpIsPauseVoice = _tmp_8 != 0
        val _tmpIsLoadingUrl: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoadingUrl)
        _tmpIsLoadingUrl = _tmp_9 != 0
        val _tmpContent_type: String?
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null
        } else {
          _tmpContent_type = _cursor.getString(_cursorIndexOfContentType)
        }
        val _tmpInner_content_type: String?
        if (_cursor.isNull(_cursorIndexOfInnerContentType)) {
          _tmpInner_content_type = null
        } else {
          _tmpInner_content_type = _cursor.getString(_cursorIndexOfInnerContentType)
        }
        val _tmpUrls: List<String>
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUrls)
        }
        // jsonToList must return a non-null list for stored text and for NULL alike, since
        // _tmpUrls is non-null.
        _tmpUrls = __chatConverters.jsonToList(_tmp_10)
        val _tmpFileIndex: Int?
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpSpeed: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfSpeed)
        }
        // speed, waiting, showSpeed and speeding all use the showThink mapping, so each can come
        // back as null, false or true.
        _tmpSpeed = _tmp_11?.let { it != 0 }
        val _tmpWaiting: Boolean?
        val _tmp_12: Int?
        if (_cursor.isNull(_cursorIndexOfWaiting)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfWaiting)
        }
        _tmpWaiting = _tmp_12?.let { it != 0 }
        val _tmpShowSpeed: Boolean?
        val _tmp_13: Int?
        if (_cursor.isNull(_cursorIndexOfShowSpeed)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfShowSpeed)
        }
        _tmpShowSpeed = _tmp_13?.let { it != 0 }
        val _tmpSpeeding: Boolean?
        val _tmp_14: Int?
        if (_cursor.isNull(_cursorIndexOfSpeeding)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfSpeeding)
        }
        _tmpSpeeding = _tmp_14?.let { it != 0 }
        val _tmpModel_id: Int?
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModel_id = null
        } else {
          _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId)
        }
        val _tmpCapacities: List<String>
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfCapacities)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfCapacities)
        }
        // capacities is decoded by the same jsonToList call as urls.
        _tmpCapacities = __chatConverters.jsonToList(_tmp_15)
        val _tmpModel: String?
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
        }
        val _tmpRef_id: String?
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null
        } else {
          _tmpRef_id = _cursor.getString(_cursorIndexOfRefId)
        }
        // orEmpty turns NULL id, content, fuid, tuid and inner_content_type into empty strings. A
        // row with NULL content, for example, yields a Message whose content is "". The other
        // nullable columns pass through as null.
        _item =
            Message(_tmpMsg_id.orEmpty(),_tmpTy,_tmpContent.orEmpty(),_tmpThink_content,_tmpThink_time,_tmpShowThink,_tmpCt,_tmpFuid.orEmpty(),_tmpTuid.orEmpty(),_tmpSeq,_tmpSession_id,_tmpAudio,_tmpDraw_content,_tmpS_status,_tmpSendState,_tmpIsSelectState,_tmpIsSelected,_tmpIsLoadingMsg,_tmpIsPlayVoiceIng,_tmpIsPauseVoice,_tmpIsLoadingUrl,_tmpContent_type,_tmpInner_content_type.orEmpty(),_tmpUrls,_tmpFileIndex,_tmpStatus,_tmpSpeed,_tmpWaiting,_tmpShowSpeed,_tmpSpeeding,_tmpModel_id,_tmpCapacities,_tmpModel,_tmpRef_id)
        _result.add(_item)
      }
      // The finally block closes the cursor and releases the query object even if a converter
      // throws partway through the rows.
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the same session_id query as getMessages but builds only the first row the cursor yields.
   * When several rows match, the others are ignored, and which one comes first is not fixed
   * because there is no ORDER BY. No match returns null.
   */
  public override fun getMessage(sessionId: String): Message? {
    val _sql: String = "SELECT * FROM ai_chat_message WHERE session_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (sessionId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sessionId)
    }
    // The same Room guard as in the write methods, placed after binding and before the query runs.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column lookup by name, as in getMessages; a schema mismatch throws here before any row is
      // read.
      val _cursorIndexOfMsgId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTy: Int = getColumnIndexOrThrow(_cursor, "ty")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfThinkContent: Int = getColumnIndexOrThrow(_cursor, "think_content")
      val _cursorIndexOfThinkTime: Int = getColumnIndexOrThrow(_cursor, "think_time")
      val _cursorIndexOfShowThink: Int = getColumnIndexOrThrow(_cursor, "showThink")
      val _cursorIndexOfCt: Int = getColumnIndexOrThrow(_cursor, "ct")
      val _cursorIndexOfFuid: Int = getColumnIndexOrThrow(_cursor, "fuid")
      val _cursorIndexOfTuid: Int = getColumnIndexOrThrow(_cursor, "tuid")
      val _cursorIndexOfSeq: Int = getColumnIndexOrThrow(_cursor, "seq")
      val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "session_id")
      val _cursorIndexOfAudio: Int = getColumnIndexOrThrow(_cursor, "audio")
      val _cursorIndexOfDrawContent: Int = getColumnIndexOrThrow(_cursor, "draw_content")
      val _cursorIndexOfSStatus: Int = getColumnIndexOrThrow(_cursor, "s_status")
      val _cursorIndexOfSendState: Int = getColumnIndexOrThrow(_cursor, "sendState")
      val _cursorIndexOfIsSelectState: Int = getColumnIndexOrThrow(_cursor, "isSelectState")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
      val _cursorIndexOfIsLoadingMsg: Int = getColumnIndexOrThrow(_cursor, "isLoadingMsg")
      val _cursorIndexOfIsPlayVoiceIng: Int = getColumnIndexOrThrow(_cursor, "isPlayVoiceIng")
      val _cursorIndexOfIsPauseVoice: Int = getColumnIndexOrThrow(_cursor, "isPauseVoice")
      val _cursorIndexOfIsLoadingUrl: Int = getColumnIndexOrThrow(_cursor, "isLoadingUrl")
      val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "content_type")
      val _cursorIndexOfInnerContentType: Int = getColumnIndexOrThrow(_cursor, "inner_content_type")
      val _cursorIndexOfUrls: Int = getColumnIndexOrThrow(_cursor, "urls")
      val _cursorIndexOfFileIndex: Int = getColumnIndexOrThrow(_cursor, "fileIndex")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfSpeed: Int = getColumnIndexOrThrow(_cursor, "speed")
      val _cursorIndexOfWaiting: Int = getColumnIndexOrThrow(_cursor, "waiting")
      val _cursorIndexOfShowSpeed: Int = getColumnIndexOrThrow(_cursor, "showSpeed")
      val _cursorIndexOfSpeeding: Int = getColumnIndexOrThrow(_cursor, "speeding")
      val _cursorIndexOfModelId: Int = getColumnIndexOrThrow(_cursor, "model_id")
      val _cursorIndexOfCapacities: Int = getColumnIndexOrThrow(_cursor, "capacities")
      val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_cursor, "model")
      val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
      val _result: Message?
      if (_cursor.moveToFirst()) {
        val _tmpMsg_id: String?
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsg_id = null
        } else {
          _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId)
        }
        val _tmpTy: Int
        _tmpTy = _cursor.getInt(_cursorIndexOfTy)
        val _tmpContent: String?
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
        }
        val _tmpThink_content: String?
        if (_cursor.isNull(_cursorIndexOfThinkContent)) {
          _tmpThink_content = null
        } else {
          _tmpThink_content = _cursor.getString(_cursorIndexOfThinkContent)
        }
        val _tmpThink_time: Int?
        if (_cursor.isNull(_cursorIndexOfThinkTime)) {
          _tmpThink_time = null
        } else {
          _tmpThink_time = _cursor.getInt(_cursorIndexOfThinkTime)
        }
        val _tmpShowThink: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfShowThink)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowThink)
        }
        _tmpShowThink = _tmp?.let { it != 0 }
        val _tmpCt: Long
        _tmpCt = _cursor.getLong(_cursorIndexOfCt)
        val _tmpFuid: String?
        if (_cursor.isNull(_cursorIndexOfFuid)) {
          _tmpFuid = null
        } else {
          _tmpFuid = _cursor.getString(_cursorIndexOfFuid)
        }
        val _tmpTuid: String?
        if (_cursor.isNull(_cursorIndexOfTuid)) {
          _tmpTuid = null
        } else {
          _tmpTuid = _cursor.getString(_cursorIndexOfTuid)
        }
        val _tmpSeq: Int
        _tmpSeq = _cursor.getInt(_cursorIndexOfSeq)
        val _tmpSession_id: String?
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId)
        }
        val _tmpAudio: AudioInfo
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAudio)
        }
        // audio and draw_content go through the same converters as in getMessages, with the same
        // non-null requirement.
        _tmpAudio = __audioInfoConverter.toAudioInfo(_tmp_1)
        val _tmpDraw_content: DrawContentData
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfDrawContent)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDrawContent)
        }
        _tmpDraw_content = __drawContentDataConverter.toDrawContentData(_tmp_2)
        val _tmpS_status: String?
        if (_cursor.isNull(_cursorIndexOfSStatus)) {
          _tmpS_status = null
        } else {
          _tmpS_status = _cursor.getString(_cursorIndexOfSStatus)
        }
        val _tmpSendState: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSendState)
        _tmpSendState = _tmp_3 != 0
        val _tmpIsSelectState: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelectState)
        _tmpIsSelectState = _tmp_4 != 0
        val _tmpIsSelected: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected)
        _tmpIsSelected = _tmp_5 != 0
        val _tmpIsLoadingMsg: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLoadingMsg)
        _tmpIsLoadingMsg = _tmp_6 != 0
        val _tmpIsPlayVoiceIng: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPlayVoiceIng)
        _tmpIsPlayVoiceIng = _tmp_7 != 0
        val _tmpIsPauseVoice: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsPauseVoice)
        _tmpIsPauseVoice = _tmp_8 != 0
        val _tmpIsLoadingUrl: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsLoadingUrl)
        _tmpIsLoadingUrl = _tmp_9 != 0
        val _tmpContent_type: String?
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null
        } else {
          _tmpContent_type = _cursor.getString(_cursorIndexOfContentType)
        }
        val _tmpInner_content_type: String?
        if (_cursor.isNull(_cursorIndexOfInnerContentType)) {
          _tmpInner_content_type = null
        } else {
          _tmpInner_content_type = _cursor.getString(_cursorIndexOfInnerContentType)
        }
        val _tmpUrls: List<String>
        val _tmp_10: String?
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfUrls)
        }
        _tmpUrls = __chatConverters.jsonToList(_tmp_10)
        val _tmpFileIndex: Int?
        if (_cursor.isNull(_cursorIndexOfFileIndex)) {
          _tmpFileIndex = null
        } else {
          _tmpFileIndex = _cursor.getInt(_cursorIndexOfFileIndex)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
        }
        val _tmpSpeed: Boolean?
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfSpeed)
        }
        _tmpSpeed = _tmp_11?.let { it != 0 }
        val _tmpWaiting: Boolean?
        val _tmp_12: Int?
        if (_cursor.isNull(_cursorIndexOfWaiting)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfWaiting)
        }
        _tmpWaiting = _tmp_12?.let { it != 0 }
        val _tmpShowSpeed: Boolean?
        val _tmp_13: Int?
        if (_cursor.isNull(_cursorIndexOfShowSpeed)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _cursor.getInt(_cursorIndexOfShowSpeed)
        }
        _tmpShowSpeed = _tmp_13?.let { it != 0 }
        val _tmpSpeeding: Boolean?
        val _tmp_14: Int?
        if (_cursor.isNull(_cursorIndexOfSpeeding)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfSpeeding)
        }
        _tmpSpeeding = _tmp_14?.let { it != 0 }
        val _tmpModel_id: Int?
        if (_cursor.isNull(_cursorIndexOfModelId)) {
          _tmpModel_id = null
        } else {
          _tmpModel_id = _cursor.getInt(_cursorIndexOfModelId)
        }
        val _tmpCapacities: List<String>
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfCapacities)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfCapacities)
        }
        _tmpCapacities = __chatConverters.jsonToList(_tmp_15)
        val _tmpModel: String?
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel)
        }
        val _tmpRef_id: String?
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRef_id = null
        } else {
          _tmpRef_id = _cursor.getString(_cursorIndexOfRefId)
        }
        // The construction and empty-string defaults are the same as in getMessages, so both
        // methods produce identical Message objects for the same row.
        _result =
            Message(_tmpMsg_id.orEmpty(),_tmpTy,_tmpContent.orEmpty(),_tmpThink_content,_tmpThink_time,_tmpShowThink,_tmpCt,_tmpFuid.orEmpty(),_tmpTuid.orEmpty(),_tmpSeq,_tmpSession_id,_tmpAudio,_tmpDraw_content,_tmpS_status,_tmpSendState,_tmpIsSelectState,_tmpIsSelected,_tmpIsLoadingMsg,_tmpIsPlayVoiceIng,_tmpIsPauseVoice,_tmpIsLoadingUrl,_tmpContent_type,_tmpInner_content_type.orEmpty(),_tmpUrls,_tmpFileIndex,_tmpStatus,_tmpSpeed,_tmpWaiting,_tmpShowSpeed,_tmpSpeeding,_tmpModel_id,_tmpCapacities,_tmpModel,_tmpRef_id)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query released in finally, whether a message was
      // found, none was, or reading threw.
      _cursor.close()
      _statement.release()
    }
  }
}
