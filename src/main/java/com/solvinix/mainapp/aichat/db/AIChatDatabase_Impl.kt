/*
 * Builds the open helper that creates the ai_chat_message table on first open, tracks that table
 * for change observers and hands out one MessageDaoImpl per database. Room calls createOpenHelper
 * and createInvalidationTracker while it builds the database. clearAllTables empties the table and
 * then shrinks the file.
 */
package com.solvinix.mainapp.aichat.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The RoomDatabase implementation Room.databaseBuilder looks up for AIChatDatabase (the form Room's
 * processor gives it): the ai_chat_message table of Message and MessageDaoImpl over it.
 */
@Suppress("ClassName")
class AIChatDatabase_Impl : AIChatDatabase() {

    private val _messageDao: MessageDao by lazy { MessageDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The same IDENTITY_HASH is passed as both the identity and the legacy hash. Room stores
        // it in the file and compares it on each open, so a file created under another value fails
        // to open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_MESSAGE_TABLE)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ai_chat_message`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Runs on every open: it keeps the connection, starts change tracking on it, and
                // then calls the registered callbacks.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Accepts any existing column layout; the identity hash check is the only guard
            // against a mismatch.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "ai_chat_message")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // The delete commits as a single transaction.
            beginTransaction()
            db.execSQL("DELETE FROM `ai_chat_message`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // These run after the transaction ends. The checkpoint writes the WAL back into the
            // main file. VACUUM, which SQLite refuses inside a transaction, runs only when none is
            // open, and shrinks the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun messageDao(): MessageDao = _messageDao

    private companion object {
        const val IDENTITY_HASH = "ai_chat_message_v1"
        /**
         * id is the primary key, so a REPLACE insert overwrites the message with the same id; the
         * list, audio and drawing columns hold converter text.
         */
        const val CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS `ai_chat_message` (" +
            "`id` TEXT NOT NULL, `ty` INTEGER NOT NULL, `content` TEXT NOT NULL, `think_content` TEXT, " +
            "`think_time` INTEGER, `showThink` INTEGER, `ct` INTEGER NOT NULL, `fuid` TEXT NOT NULL, " +
            "`tuid` TEXT NOT NULL, `seq` INTEGER NOT NULL, `session_id` TEXT, `audio` TEXT, `draw_content` TEXT, " +
            "`s_status` TEXT, `sendState` INTEGER NOT NULL, `isSelectState` INTEGER NOT NULL, " +
            "`isSelected` INTEGER NOT NULL, `isLoadingMsg` INTEGER NOT NULL, `isPlayVoiceIng` INTEGER NOT NULL, " +
            "`isPauseVoice` INTEGER NOT NULL, `isLoadingUrl` INTEGER NOT NULL, `content_type` TEXT, " +
            "`inner_content_type` TEXT NOT NULL, `urls` TEXT, `fileIndex` INTEGER, `status` TEXT, " +
            "`speed` INTEGER, `waiting` INTEGER, `showSpeed` INTEGER, `speeding` INTEGER, `model_id` INTEGER, " +
            "`capacities` TEXT, `model` TEXT, `ref_id` TEXT, PRIMARY KEY(`id`))"
    }
}
