package com.solvinix.mainapp.aichat

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aichat.data.AIChatApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The chat screens' server answers as the app's Retrofit client reads them. */
@RunWith(RobolectricTestRunner::class)
class AIChatApiTest {
    @get:Rule
    val backend = BackendRule()

    private val api get() = RetrofitHelp().create(AIChatApi::class.java)

    @Test
    fun aNewChatGetsAsManyRecommendedPromptsAsItsLimit() {
        val answer = api.chatRecommend(mapOf("limit" to 3, "ty" to 0)).blockingFirst()
        assertEquals(1, answer.ret)
        assertEquals(3, answer.data!!.size)
        assertTrue(answer.data!!.all { it.content.isNotEmpty() })
    }

    @Test
    fun theVoiceListNamesOneDefaultVoiceWithASample() {
        val roles = api.voiceList(emptyMap()).blockingFirst().data!!
        // The speech screen falls back to the role marked default when no voice is stored.
        val default = roles.single { it.default }
        assertTrue(default.voice_id!! > 0)
        assertTrue(default.mp3_url.startsWith("http"))
    }
}
