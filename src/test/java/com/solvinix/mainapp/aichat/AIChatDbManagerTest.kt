package com.solvinix.mainapp.aichat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.solvinix.mainapp.aichat.data.AudioInfo
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIChatDbManagerTest {

    private fun <T> await(call: (AIChatDbManager.CallBack<T>) -> Unit): T {
        val latch = CountDownLatch(1)
        var value: T? = null
        call(object : AIChatDbManager.CallBack<T> {
            override fun onSuccess(result: T) {
                value = result
                latch.countDown()
            }
        })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Test
    fun messagesOfAUserAreStoredPerSessionAndReadBackInOrder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = AIChatDbManager()
        db.init(context, "u1")
        val answer = Message("m2", ct = 2, content = "你好，有什么可以帮你？", session_id = "s1", audio = AudioInfo("http://a/1.wav"),
            capacities = listOf("net"))
        db.saveMessages(listOf(answer, Message("m1", ct = 1, content = "你好", session_id = "s1")))
        db.saveMessage(Message("x", ct = 1, content = "other", session_id = "s2"))

        val read = await<MutableList<Message>> { db.loadLocalMsg("s1", it) }
        assertEquals(listOf("m1", "m2"), read.map { it.msg_id })
        assertEquals("http://a/1.wav", read[1].audio?.res_url)
        assertEquals(listOf("net"), read[1].capacities)

        db.deleteMessages(listOf(read[0]))
        assertEquals(listOf("m2"), await<MutableList<Message>> { db.loadLocalMsg("s1", it) }.map { it.msg_id })

        // Another user opens another database: the first user's session is not there.
        db.init(context, "u2")
        assertFalse(await<Boolean> { db.hasLocalData("s1", it) })
    }
}
