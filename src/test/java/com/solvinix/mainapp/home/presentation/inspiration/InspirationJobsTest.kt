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
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatListFragment
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawListFragment
import com.solvinix.mainapp.home.presentation.inspiration.search.InspirationDrawSearchFragment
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

    /** Another user's drawing, shared to the square; returns its stored record. */
    private fun shareDrawing(prompt: String, id: String = "1") = standin.backend.Rec(1, standin.backend.obj("id" to id, "img_url" to "${backend.url}/files/w$id.png",
        "prompt" to prompt, "create_time" to 1, "sync_square" to true, "img_width" to 512, "img_heigth" to 512,
        "params" to listOf(standin.backend.obj("param_key" to "--ar ", "param_value" to "16:9")))).also { backend.server.store.add("work", it) }

    /** Signed in, opens the legacy home by its route and taps its 灵感 tab: the inspiration square. */
    private fun openSquare(signIn: Boolean = true): FragmentActivity {
        AppRun.startAtHome()
        if (signIn) AppRun.signIn(backend, "13800001717")
        val home = AppRun.open("/app_main/home") as FragmentActivity
        home.findViewById<View>(R.id.main_tab_promotion).performClick()
        AppRun.waitFor { home.shown<InspirationFragment>() }!!
        return home
    }

    /** P1: the square opens on its drawings tab (a shared drawing opens its detail, the click is counted); its chats tab lists a shared chat that opens too (counted). */
    @Test
    fun p1_squareTabsListSharedWorks() {
        shareChat("怎样写一封求职信")
        val work = shareDrawing("海边的灯塔")
        val home = openSquare()
        val drawTab = AppRun.waitFor { home.shown<InspirationDrawListFragment>() }!!
        val draws = drawTab.requireView().findViewById<RecyclerView>(R.id.rvInspirationDrawList)
        AppRun.waitFor { drawTab.getAdapter().itemCount.takeIf { it > 0 } }!!
        draws.holderAt(0).itemView.findViewById<View>(R.id.ivImage).performClick()
        AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment>() }!!
        assertEquals(1, AppRun.waitFor { work["use_num"] })
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        home.shown<InspirationFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop).getTabAt(0)!!.view.performClick()
        val chatTab = AppRun.waitFor { home.shown<InspirationChatListFragment>() }!!
        val chats = chatTab.requireView().findViewById<RecyclerView>(R.id.rvInspirationChatList)
        AppRun.waitFor { chatTab.adapter.itemCount.takeIf { it > 0 } }!!
        chats.holderAt(0).itemView.findViewById<View>(R.id.ivManinBg).performClick()
        val detail = AppRun.waitFor { home.shown<InspirationChatDetailFragment>() }!!.requireView()
        AppRun.waitFor { detail.findViewById<RecyclerView>(R.id.rvInspirationDetailChatList).adapter?.itemCount?.takeIf { it >= 2 } }!!
        assertEquals(1, AppRun.waitFor { backend.server.store.all("chat").single()["use_num"] })
    }

    /** P3: the square's search (draw tab): a word finds the shared drawing whose prompt holds it and is kept as a search record. */
    @Test
    fun p3_searchTheSquare() {
        shareDrawing("海边的灯塔")
        shareDrawing("林间小屋", "2")
        val home = openSquare()
        val button = AppRun.waitFor { home.shown<InspirationFragment>()!!.requireView().findViewById<View>(R.id.containerSearch).takeIf { it.isShown } }!!
        button.performClick()
        val search = AppRun.waitFor { home.shown<InspirationDrawSearchFragment>() }!!
        val page = search.requireView()
        page.findViewById<android.widget.EditText>(R.id.etSearch).apply { setText("灯塔") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, AppRun.waitFor { search.getAdapter().itemCount.takeIf { it > 0 } })
        assertEquals(true, texts(page.findViewById(R.id.cardSearchRecord)).contains("灯塔"))
    }

    /** P3 on the chats tab, with its branches: an empty query is refused, a word nobody used shows the empty page, a shared chat's word finds it. */
    @Test
    fun p3_searchSharedChats() {
        shareChat("怎样写一封求职信")
        val home = openSquare()
        home.shown<InspirationFragment>()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop).getTabAt(0)!!.view.performClick()
        AppRun.idle()
        home.shown<InspirationFragment>()!!.requireView().findViewById<View>(R.id.containerSearch).performClick()
        val search = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.inspiration.search.InspirationChatSearchFragment>() }!!
        val input = search.requireView().findViewById<android.widget.EditText>(R.id.etSearch)
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        input.setText("菜谱")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        val empty = AppRun.waitFor { search.requireView().findViewById<View>(R.id.searchEmptyView).takeIf { it.isShown } }!!
        assertEquals(true, texts(empty).contains("没有相关的对话内容"))
        input.setText("求职信")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, AppRun.waitFor { search.adapter.itemCount.takeIf { it > 0 } })
    }

    /** P1 rule: signed out, the square lists shared drawings, but opening one asks for login and counts no click. */
    @Test
    fun p1_signedOutOpeningADrawingAsksForLogin() {
        val work = shareDrawing("海边的灯塔")
        val home = openSquare(signIn = false)
        val drawTab = AppRun.waitFor { home.shown<InspirationDrawListFragment>() }!!
        AppRun.waitFor { drawTab.getAdapter().itemCount.takeIf { it > 0 } }!!
        drawTab.requireView().findViewById<RecyclerView>(R.id.rvInspirationDrawList).holderAt(0).itemView.findViewById<View>(R.id.ivImage).performClick()
        AppRun.idle()
        assertEquals("com.solvinix.mainapp.login.WechatLoginActivity", shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        assertEquals(null, work["use_num"])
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

    /** P2 (and C6): a drawing shared to the square opens from the MJ tab's feed with its prompt and params; "draw the same" opens the draw studio with its request. */
    @Test
    fun p2_sharedDrawingDrawsTheSame() {
        shareDrawing("海边的灯塔")
        AppRun.online()
        val home = AppRun.startAtHome() as FragmentActivity
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(4).performClick()
        AppRun.idle(1000)
        val feed = home.findViewById<RecyclerView>(R.id.rvNewHomeDrawList)
        AppRun.waitFor { feed.adapter?.itemCount?.takeIf { it >= 3 } }
        feed.holderAt(1).itemView.findViewById<View>(R.id.ivImage).performClick()
        val detail = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment>() }!!.requireView()
        AppRun.waitFor { detail.findViewById<View>(R.id.containerBottom).takeIf { it.visibility == View.VISIBLE } }
        val params = detail.findViewById<View>(R.id.paramsView)
        assertEquals(View.VISIBLE, params.visibility)
        assertEquals(listOf("--ar 16:9"), texts(params))
        detail.findViewById<TextView>(R.id.btnDraw).performClick()
        AppRun.idle()
        val draw = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("com.solvinix.mainapp.aidraw.AIDrawActivity", draw.component!!.className)
        val same = draw.getParcelableExtra<com.solvinix.mainapp.aidraw.data.AIDrawBundleData>("ai_draw_data")!!.fromSameCreateData!!
        assertEquals("海边的灯塔", same.input_text)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
