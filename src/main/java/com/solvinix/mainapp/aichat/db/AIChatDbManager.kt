/*
 * Opens one Room database per user and runs every read and write on a single daemon thread, which
 * is also Room's query executor, so tasks run in call order. Each public call takes the current
 * DAO under the lock and queues a task, and CallBack results arrive on that thread. A user switch
 * queues the old database's close behind the tasks already waiting, so those tasks finish first.
 */
package com.solvinix.mainapp.aichat.db

import android.content.Context
import androidx.room.Room
import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.Message
import java.util.concurrent.Executors

/**
 * 聊天记录本地数据库管理：每个用户一个数据库（init/open 时按用户打开），
 * 读写都在一条后台线程上按调用顺序执行，结果从该线程回调
 */
class AIChatDbManager {

    /** 数据库结果回调（在数据库线程上回调） */
    interface CallBack<in T> {
        fun onSuccess(result: T)
    }

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "ai-chat-db").apply { isDaemon = true } }
    private var database: AIChatDatabase? = null
    private var userId: String? = null

    /** 打开该用户的数据库（换了用户时关掉上一个） */
    fun init(context: Context, userId: String) {
        synchronized(this) {
            if (database != null && this.userId == userId) return
            val old = database
            executor.execute { old?.close() }
            // One file per user: user 42 gets ai_chat_42.db.
            database = Room.databaseBuilder(context.applicationContext, AIChatDatabase::class.java, "ai_chat_$userId.db")
                .setQueryExecutor(executor)
                .build()
            this.userId = userId
        }
    }

    fun open(context: Context, userId: String) = init(context, userId)

    /** 当前数据库；还没有 init 时打开当前登录用户的 */
    private fun dao(): MessageDao {
        synchronized(this) {
            // Falls back to the logged-in user's id. init takes this lock again, which
            // synchronized allows on the same thread.
            if (database == null) init(AppContext.context, AppContext.appDataSource().user().user_id)
            return database!!.messageDao()
        }
    }

    private fun run(block: (MessageDao) -> Unit) {
        synchronized(this) {
            // The DAO is fixed when the call is made, so a task queued before a user switch still
            // writes to the earlier user's database.
            val dao = dao()
            executor.execute { block(dao) }
        }
    }

    fun hasLocalData(sessionId: String, callBack: CallBack<Boolean>) =
        run { callBack.onSuccess(it.getMessage(sessionId) != null) }

    /** 该会话的本地消息，按发送时间排序 */
    fun loadLocalMsg(sessionId: String, callBack: CallBack<MutableList<Message>>) =
        run { callBack.onSuccess(it.getMessages(sessionId).sortedWith(compareBy({ m -> m.ct }, { m -> m.seq })).toMutableList()) }

    fun saveMessages(messages: List<Message>) = synchronized(this) {
        val dao = dao()
        val db = database
        // All the inserts run in one transaction, so a failure leaves none of them written.
        executor.execute { db?.runInTransaction { messages.forEach { dao.insertMessage(it) } } }
    }

    fun saveMessage(message: Message) = run { it.insertMessage(message) }

    fun updateMessage(message: Message) = run { it.updateMessage(message) }

    fun deleteMessages(messages: List<Message>) = run { it.deleteMessages(messages) }

    fun deleteChatByType(ty: Int) = run { it.deleteByType(ty) }

    fun clearAllData() = run { it.deleteAll() }

    fun clearAll() = clearAllData()

    companion object {
        @JvmField
        var instance: AIChatDbManager? = null

        @JvmStatic
        fun getInstance(): AIChatDbManager? = instance

        @JvmStatic
        fun setInstance(manager: AIChatDbManager?) {
            instance = manager
        }
    }
}
