package com.solvinix.mainapp.home.presentation.inspiration

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragment
import com.solvinix.mainapp.main.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** The inspiration square's shared works (issue 17, P), reached from the home tabs' feeds. */
@RunWith(RobolectricTestRunner::class)
class InspirationJobsTest {
    @get:Rule
    val backend = BackendRule()

    private fun post(path: String, body: String, token: String = ""): JsonObject = OkHttpClient().newCall(
        Request.Builder().url("${backend.url}/api/v1/$path").header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Another user (on another device) asks one question and shares the conversation to the square. */
    private fun shareChat(question: String) {
        val phone = "13700001799"
        post("account/binding/send_sms_v2", """{"phone_number":"$phone","country_code":86,"type":3}""")
        val token = post("account/phone_login", """{"phone":"$phone","verification_code":"${backend.smsCode(phone)}","platform":5}""")
            .getAsJsonObject("data").get("token").asString
        val sid = post("aimoss/chat/send_msg", """{"data":{"prompt":"$question"}}""", token)
            .getAsJsonObject("data").getAsJsonArray("items")[0].asJsonObject.get("session_id").asString
        post("square/switch/text", """{"session_id":"$sid","sync_square":true}""", token)
    }

    /** P2: a shared conversation opens from the chat tab's square feed, shows its messages and continues in a new chat. */
    @Test
    fun p2_sharedChatContinuesInChat() {
        shareChat("怎样写一封求职信")
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001705")
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(0).performClick()
        AppRun.idle(1000)
        val feed = home.findViewById<RecyclerView>(R.id.rvNewHomeChatList)
        AppRun.waitFor { feed.adapter?.itemCount?.takeIf { it > 0 } }
        feed.holderAt(0).itemView.findViewById<View>(R.id.ivManinBg).performClick()
        val detail = AppRun.waitFor { home.shown<InspirationChatDetailFragment>() }!!.requireView()
        val messages = detail.findViewById<RecyclerView>(R.id.rvInspirationDetailChatList)
        AppRun.waitFor { messages.adapter?.itemCount?.takeIf { it >= 2 } }
        detail.findViewById<TextView>(R.id.btnInspirationDetailChat).performClick()
        AppRun.idle()
        val chat = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("com.solvinix.mainapp.aichat.AIChatActivity", chat.component!!.className)
        val data = chat.getParcelableExtra<com.solvinix.mainapp.aichat.data.AIChatBundleData>("ai_chat_data")!!
        assertEquals("怎样写一封求职信", data.autoSendMsg)
    }
}
