package com.solvinix.mainapp.home.presentation.inspiration

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.drawFrame
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.AppRun.row
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatDetailFragment
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatListFragment
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawFragment
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawListFragment
import com.solvinix.mainapp.home.presentation.inspiration.search.InspirationChatSearchFragment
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
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendRule

/** The inspiration square's shared works (P), reached from the legacy home's 灵感 tab and the home tabs' feeds, by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Another user's drawing, shared to the square [uses] times used; returns its stored record. */
    private fun shareDrawing(prompt: String, id: String = "1", uses: Int = 0) = standin.backend.Rec(1, standin.backend.obj("id" to id,
        "img_url" to "${backend.url}/files/w$id.png", "prompt" to prompt, "create_time" to System.currentTimeMillis(), "sync_square" to true,
        "img_width" to 512, "img_heigth" to 512, "use_num" to uses,
        "params" to listOf(standin.backend.obj("param_key" to "--ar ", "param_value" to "16:9")))).also { backend.server.store.add("work", it) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun square(home: FragmentActivity) = home.shown<InspirationFragment>()!!.requireView()

    /** Opens the legacy home by its route (signed in first unless [signIn] is false) and taps its 灵感 tab: the inspiration square. */
    private fun openSquare(signIn: Boolean = true): FragmentActivity {
        AppRun.startAtHome()
        if (signIn) AppRun.signIn(backend, "13800001717")
        val home = AppRun.open("/app_main/home") as FragmentActivity
        home.findViewById<View>(R.id.main_tab_promotion).tap()
        AppRun.waitFor { home.shown<InspirationFragment>() }!!
        return home
    }

    /**
     * The square opens on its drawings, with a tab per sort the square serves; 热门 lists the most used first, and a drawing
     * opens its detail (the click is counted). Its chats tab lists a shared chat, which opens too (counted).
     */
    @Test
    fun squareSortsAndSharedWorks() {
        shareChat("怎样写一封求职信")
        shareDrawing("海边的灯塔")
        val used = shareDrawing("林间小屋", "2", uses = 5)
        val home = openSquare()
        val draws = AppRun.waitFor { home.shown<InspirationDrawFragment>() }!!.requireView()
        val sorts = draws.findViewById<TabLayout>(R.id.tabLayoutSecond)
        assertEquals(listOf("随机", "热门", "今日最热", "本周最热", "本月最热"), (0 until sorts.tabCount).map { texts(sorts.getTabAt(it)!!.view).joinToString("") })
        sorts.getTabAt(1)!!.view.tap()
        val hot = AppRun.waitFor { home.shown<InspirationDrawListFragment>()?.takeIf { it.getAdapter().itemCount == 2 && it.requireView().isShown } }!!
        val first = row(hot.requireView().findViewById(R.id.rvInspirationDrawList), 0)
        assertEquals("林间小屋", hot.getAdapter().getItem(0).let { (it as com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData).prompt_word })
        first.findViewById<View>(R.id.ivImage).tap()
        AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment>() }!!
        assertEquals(6, AppRun.waitFor { used["use_num"].takeIf { it == 6 } })
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        square(home).findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(0)!!.view.tap()
        val chatTab = AppRun.waitFor { home.shown<InspirationChatListFragment>()?.takeIf { it.adapter.itemCount > 0 } }!!
        row(chatTab.requireView().findViewById(R.id.rvInspirationChatList), 0).findViewById<View>(R.id.ivManinBg).tap()
        val detail = AppRun.waitFor { home.shown<InspirationChatDetailFragment>() }!!.requireView()
        AppRun.waitFor { detail.findViewById<RecyclerView>(R.id.rvInspirationDetailChatList).adapter?.itemCount?.takeIf { it >= 2 } }!!
        assertEquals(1, AppRun.waitFor { backend.server.store.all("chat").single()["use_num"] })
    }

    /** The square's search (draw tab): a word finds the shared drawing whose prompt holds it and is kept as a search record. */
    @Test
    fun searchTheSquare() {
        shareDrawing("海边的灯塔")
        shareDrawing("林间小屋", "2")
        val home = openSquare()
        AppRun.waitFor { square(home).findViewById<View>(R.id.containerSearch).takeIf { it.isShown } }!!.tap()
        val search = AppRun.waitFor { home.shown<InspirationDrawSearchFragment>() }!!
        val page = search.requireView()
        page.findViewById<EditText>(R.id.etSearch).apply { setText("灯塔") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, AppRun.waitFor { search.getAdapter().itemCount.takeIf { it > 0 } })
        row(page.findViewById(R.id.rvInspirationDrawSearch), 0)
        assertEquals(true, texts(page.findViewById(R.id.cardSearchRecord)).contains("灯塔"))
    }

    /** On the chats tab, with its branches: an empty query is refused, a word nobody used shows the empty page, a shared chat's word finds it. */
    @Test
    fun searchSharedChats() {
        shareChat("怎样写一封求职信")
        val home = openSquare()
        square(home).findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(0)!!.view.tap()
        AppRun.waitFor { square(home).findViewById<View>(R.id.containerSearch).takeIf { it.isShown } }!!.tap()
        val search = AppRun.waitFor { home.shown<InspirationChatSearchFragment>() }!!
        val input = search.requireView().findViewById<EditText>(R.id.etSearch)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        input.setText("菜谱")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val empty = AppRun.waitFor { search.requireView().findViewById<View>(R.id.searchEmptyView).takeIf { it.isShown } }!!
        assertEquals(true, texts(empty).contains("没有相关的对话内容"))
        input.setText("求职信")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, AppRun.waitFor { search.adapter.itemCount.takeIf { it > 0 } })
        row(search.requireView().findViewById(R.id.rvInspirationChatSearch), 0)
    }

    /** Rule: signed out, the square lists shared drawings, but opening one asks for login and counts no click. */
    @Test
    fun signedOutOpeningADrawingAsksForLogin() {
        val work = shareDrawing("海边的灯塔")
        val home = openSquare(signIn = false)
        val drawTab = AppRun.waitFor { home.shown<InspirationDrawListFragment>()?.takeIf { it.getAdapter().itemCount > 0 } }!!
        row(drawTab.requireView().findViewById(R.id.rvInspirationDrawList), 0).findViewById<View>(R.id.ivImage).tap()
        assertEquals("com.solvinix.mainapp.login.WechatLoginActivity", shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        assertEquals(0, work["use_num"])
    }

    /** A shared conversation opens from the chat tab's square feed, shows who shared it and when, and continues in a new chat. */
    @Test
    fun sharedChatContinuesInChat() {
        shareChat("怎样写一封求职信")
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001705")
        drawFrame(home)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(0).tap()
        row(home.findViewById(R.id.rvNewHomeChatList), 0).findViewById<View>(R.id.ivManinBg).tap()
        val detail = AppRun.waitFor { home.shown<InspirationChatDetailFragment>() }!!.requireView()
        AppRun.waitFor { detail.findViewById<RecyclerView>(R.id.rvInspirationDetailChatList).adapter?.itemCount?.takeIf { it >= 2 } }!!
        assertEquals("发布于" + java.time.LocalDate.now(), detail.findViewById<TextView>(R.id.tvInspirationDetailTime).text.toString())
        // The sharer's question is their bubble, the answer the AI's.
        val rows = detail.findViewById<RecyclerView>(R.id.rvInspirationDetailChatList)
        assertEquals("怎样写一封求职信", (row(rows, 0).find(R.id.tvSendTextMsg) as TextView).text.toString())
        assertEquals(null, row(rows, 1).find(R.id.tvSendTextMsg))
        val answer = backend.server.store.all("chatmsg").last().text("content").lines().first()
        AppRun.waitFor { texts(row(rows, 1)).firstOrNull { answer in it } }!!
        AppRun.shot(home, "p2_shared_chat")
        detail.findViewById<View>(R.id.btnInspirationDetailChat).tap()
        val chat = AppRun.follow(home)
        assertEquals("com.solvinix.mainapp.aichat.AIChatActivity", chat.javaClass.name)
        AppRun.closeGuides(chat)
        assertEquals("怎样写一封求职信", chat.findViewById<EditText>(R.id.etInputMsg).text.toString())
        AppRun.shot(chat, "p2_continued_chat")
    }

    /** A drawing shared to the square opens from the MJ tab's feed with its picture, prompt and params; "draw the same" opens the draw studio with its request, "quote" with its picture, 举报 the complaint page; 返回 goes back to the tab. */
    @Test
    fun sharedDrawingDrawsTheSame() {
        val work = shareDrawing("海边的灯塔")
        AppRun.online()
        val home = AppRun.startAtHome() as FragmentActivity
        drawFrame(home)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(4).tap()
        val feed = home.findViewById<RecyclerView>(R.id.rvNewHomeDrawList)
        AppRun.waitFor { feed.adapter?.itemCount?.takeIf { it >= 3 } }
        row(feed, 1).findViewById<View>(R.id.ivImage).tap()
        val detail = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment>() }!!.requireView()
        AppRun.waitFor { detail.findViewById<View>(R.id.containerBottom).takeIf { it.isShown } }!!
        assertEquals(listOf("--ar 16:9"), texts(detail.findViewById(R.id.paramsView)))
        assertEquals("海边的灯塔", detail.findViewById<TextView>(R.id.tvPrompt).text.toString())
        detail.findViewById<View>(R.id.btnDraw).tap()
        val draw = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("com.solvinix.mainapp.aidraw.AIDrawActivity", draw.component!!.className)
        assertEquals("海边的灯塔", draw.getParcelableExtra<com.solvinix.mainapp.aidraw.data.AIDrawBundleData>("ai_draw_data")!!.fromSameCreateData!!.input_text)
        detail.findViewById<View>(R.id.btnQuote).tap()
        val quote = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(work.text("img_url"), quote.getParcelableExtra<com.solvinix.mainapp.aidraw.data.AIDrawBundleData>("ai_draw_data")!!.fromQuoteImg)
        ArrayList<View>().also { detail.findViewsWithText(it, "举报", View.FIND_VIEWS_WITH_TEXT) }.single().tap()
        val agent = AppRun.follow(home) as FragmentActivity
        AppRun.waitFor { agent.shown<com.solvinix.mainapp.setting.ComplainFragment>() }!!
        // 返回 leaves the detail for the 画图 tab, as Back does.
        ArrayList<View>().also { detail.findViewsWithText(it, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().tap()
        AppRun.idle()
        assertEquals(false to null, home.isFinishing to home.shown<com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationChatDetailFragment>())
    }

    /** Rule: the chats tab's back-to-top button shows once the list has been scrolled down (at its end too) and hides back at its top. */
    @Test
    fun backToTopOnceScrolledDown() {
        repeat(20) { i ->
            backend.server.store.add("chat", standin.backend.Rec(1, standin.backend.obj("session_id" to "shared_$i", "title" to "对话 $i",
                "chat_time" to System.currentTimeMillis() - i, "sync_square" to true)))
        }
        val home = openSquare()
        square(home).findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(0)!!.view.tap()
        val page = AppRun.waitFor { home.shown<InspirationChatListFragment>()?.takeIf { it.adapter.itemCount == 20 } }!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvInspirationChatList)
        val toTop = page.findViewById<View>(R.id.ivScrollTopChatList)
        AppRun.idle(600)
        list.smoothScrollBy(0, 100_000)
        AppRun.waitFor { list.takeIf { it.scrollState == RecyclerView.SCROLL_STATE_IDLE && !it.canScrollVertically(1) } }!!
        assertEquals(true, toTop.isShown)
        list.smoothScrollBy(0, -100_000)
        AppRun.waitFor { list.takeIf { it.scrollState == RecyclerView.SCROLL_STATE_IDLE && !it.canScrollVertically(-1) } }!!
        assertEquals(false, toTop.isShown)
    }
}
