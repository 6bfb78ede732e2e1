package com.solvinix.mainapp.home.presentation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.drawFrame
import com.solvinix.mainapp.AppRun.row
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.solvinix.mainapp.aichat.presentation.creator.CreatorChatFragment
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.assistant.AddAssistantFragment
import com.solvinix.mainapp.home.presentation.assistant.AssistantFragment
import com.solvinix.mainapp.home.presentation.creator.CreatorFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleDetailFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorNoticeDialog
import com.solvinix.mainapp.home.presentation.search.SearchFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.creationCards

/** The apply screen (creation, assistants, search), opened from the home chat tab's "AI 应用" entry, by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplyJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** Starts the program, signs in, and taps the chat tab's apps entry (NewHomeBaseFragment "ChatApp" -> openApply). */
    private fun openApply(phone: String): FragmentActivity {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, phone)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(0).tap()
        row(home.findViewById(R.id.rvHomeAIChatEntry), 1).tap()
        AppRun.waitFor { home.shown<ApplyFragment>() }!!
        return home
    }

    private fun withText(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /** Presses [view] as long as a finger held on it (a down, the long-press time, an up at its centre). */
    private fun longPress(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        AppRun.idle(800)
        val up = SystemClock.uptimeMillis()
        MotionEvent.obtain(time, up, MotionEvent.ACTION_UP, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        AppRun.idle()
    }

    /** The choices shown highlighted (the selected look's white word) in a form's rows. */
    private fun chosen(v: View): List<String> = when {
        v is TextView -> listOf(v.text.toString()).filter { v.isShown && v.currentTextColor == android.graphics.Color.WHITE }
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { chosen(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun chatRows(chat: AIChatFragment) = chat.chatAdapter!!.getItems().filterIsInstance<Message>()

    private fun apply(home: FragmentActivity) = home.shown<ApplyFragment>()!!.requireView()

    /**
     * The creation tab's tag tabs list their templates; a tapped template counts its card and opens its own form.
     * Past the first-use guide, creating with a required row empty shows the notice; "try it" fills the form, and
     * creating opens the creation chat, which sends the form's prompt by itself and writes the answer.
     * My articles (their start): the answer is one of my articles, listed under the apply screen's top entry.
     */
    @Test
    fun aTemplateFormWritesAnArticle() {
        val home = openApply("13800001706")
        AppRun.waitFor { home.shown<CreatorFragment>() }!!
        AppRun.idle(1000)
        drawFrame(home.window.decorView)
        withText(apply(home), "写作")!!.tap()
        val writing = AppRun.waitFor { home.shown<CreatorFragment>()?.takeIf { it.creatorType == "writing" } }!!
        val card = backend.server.creationCards().first { it["tag"] == "writing" }
        val list = writing.requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        AppRun.idle(1000)
        assertEquals(card["title"], row(list, 0).findViewById<TextView>(R.id.tvTitle).text.toString())
        row(list, 0).findViewById<View>(R.id.clItemRoot).tap()
        val form = AppRun.follow(home)
        assertEquals("com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity", form.javaClass.name)
        assertEquals(card["ty"].toString(), backend.server.store.all("click").single().text("ty"))
        AppRun.waitFor { form.findViewById<android.view.ViewGroup>(R.id.typeContainer).childCount.takeIf { it == 2 } }
        form.findViewById<View>(R.id.ivGuideOK).tap()
        form.findViewById<View>(R.id.tvCreate).tap()
        val notice = ShadowDialog.getShownDialogs().filterIsInstance<CreatorNoticeDialog>().single()
        assertEquals("您还未输入主题信息哦，请输入后点击开始AI生成", notice.findViewById<TextView>(R.id.tvDesc).text.toString())
        notice.findViewById<View>(R.id.ivClose).tap()
        form.findViewById<View>(R.id.tvDefaultConfig).tap()
        // A choice row's highlight follows the taps, back to the default too, and the prompt carries the one shown.
        val rows = form.findViewById<android.view.ViewGroup>(R.id.typeContainer)
        withText(rows, "诗歌")!!.tap()
        assertEquals(listOf("诗歌"), chosen(rows))
        withText(rows, "散文")!!.tap()
        assertEquals(listOf("散文"), chosen(rows))
        AppRun.shot(form, "m2_form")
        form.findViewById<View>(R.id.tvCreate).tap()
        val chatPage = AppRun.follow(form) as FragmentActivity
        val chat = chatPage.supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()
        assertTrue(chat is CreatorChatFragment)
        val article = AppRun.waitFor { backend.server.store.all("article").singleOrNull() }!!
        val answer = AppRun.waitFor { chatRows(chat).takeIf { it.size == 2 && it.last().content == article.text("content") } }!!
        assertTrue(answer.first().content, answer.first().content.contains("主题：春天的早晨"))
        assertTrue(answer.first().content, answer.first().content.contains("散文") && !answer.first().content.contains("诗歌"))
        assertEquals("文章写作·春天的早晨", article.text("title"))

        chatPage.finish()
        form.finish()
        AppRun.idle()
        apply(home).findViewById<View>(R.id.tvTopEntry).tap()
        val articles = AppRun.waitFor { home.shown<ArticleListFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvArticleList)
        assertEquals("文章写作·春天的早晨", row(articles, 0).findViewById<TextView>(R.id.tvArticleItemTitle).text.toString())
    }

    /** Taps the apply screen's 助理 tab and waits for the assistant page of [tag]. */
    private fun assistants(home: FragmentActivity, tag: String): AssistantFragment {
        apply(home).findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(1)!!.view.tap()
        return AppRun.waitFor { home.shown<AssistantFragment>()?.takeIf { it.arguments?.getString("assistant_type") == tag } }!!
    }

    private fun AssistantFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvAssistantList)

    /** The assistants of a tag; a tapped one counts its card and opens that assistant's own chat (its header). */
    @Test
    fun anAssistantOpensItsOwnChat() {
        val home = openApply("13800001702")
        val page = assistants(home, "writing")
        row(page.list(), 1).tap()
        assertEquals("2002", backend.server.store.all("click").single().text("ty"))
        val chatPage = AppRun.follow(home) as FragmentActivity
        val chat = chatPage.supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()
        assertTrue(chat is AssistantChatFragment)
        assertEquals("诗词助手", AppRun.waitFor { chat.requireView().findViewById<TextView>(R.id.tvAssistantTitle).text.toString().ifEmpty { null } })
    }

    /** The form refuses an empty field; an assistant made on it shows under 我的; a long press, its delete mark and the confirm delete it. */
    @Test
    fun createThenDeleteMyAssistant() {
        val home = openApply("13800001703")
        assistants(home, "writing")
        apply(home).findViewById<View>(R.id.tvTopEntry).tap()
        val form = AppRun.waitFor { home.shown<AddAssistantFragment>() }!!.requireView()
        form.findViewById<View>(R.id.tvConfirm).tap()
        assertEquals("请填写全部信息", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etTitle).setText("面试官")
        form.findViewById<EditText>(R.id.etDesc).setText("模拟技术面试")
        form.findViewById<EditText>(R.id.etContent).setText("你是一位严格的面试官")
        AppRun.idle(500)
        form.findViewById<View>(R.id.tvConfirm).tap()
        val made = AppRun.waitFor { backend.server.store.all("assistant").singleOrNull() }!!
        assertEquals("你是一位严格的面试官", made.text("prompt"))
        assertTrue(made["ty"] as Int in 2000..89999)

        // The form closes on the assistants, where the 我的 tab (gone while it was empty) is back at once.
        AppRun.waitFor { withText(apply(home), "我的") }!!.tap()
        val mine = AppRun.waitFor { home.shown<AssistantFragment>()?.takeIf { it.arguments?.getString("assistant_type") == "custom" } }!!
        longPress(row(mine.list(), 0))
        row(mine.list(), 0).findViewById<View>(R.id.ivDelete).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).tap()
        AppRun.waitFor { backend.server.store.all("assistant").takeIf { it.isEmpty() } }
        assertTrue(backend.server.store.all("assistant").isEmpty())
    }

    /** The search box opens the global search with the first carousel hint; searching with the box empty searches that hint; a result opens its form. */
    @Test
    fun globalSearch() {
        val home = openApply("13800001704")
        apply(home).findViewById<View>(R.id.searchView).tap()
        val search = AppRun.waitFor { home.shown<SearchFragment>() }!!.requireView()
        AppRun.idle(500)
        val box = search.findViewById<EditText>(R.id.etSearch)
        assertEquals("周报生成", box.hint.toString())
        search.findViewById<View>(R.id.tvSearch).tap()
        val results = search.findViewById<RecyclerView>(R.id.rvList)
        AppRun.waitFor { results.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("周报生成", box.text.toString())
        assertEquals(1, results.adapter!!.itemCount)
        row(results, 0).findViewById<View>(R.id.clItemRoot).tap()
        assertEquals("90002", backend.server.store.all("click").single().text("ty"))
        assertEquals("com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity",
            shadowOf(AppRun.app).nextStartedActivity?.component?.className)
    }

    /** On the assistant tab, which has no carousel hint: an empty search is refused (the box's hint is empty); a word finds the assistant, which opens its chat. */
    @Test
    fun assistantSearchWithoutAHint() {
        val home = openApply("13800001705")
        assistants(home, "writing")
        apply(home).findViewById<View>(R.id.searchView).tap()
        val search = AppRun.waitFor { home.shown<SearchFragment>() }!!.requireView()
        AppRun.idle(500)
        search.findViewById<View>(R.id.tvSearch).tap()
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast())
        search.findViewById<EditText>(R.id.etSearch).setText("英语")
        AppRun.idle(500)
        search.findViewById<View>(R.id.tvSearch).tap()
        val results = search.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(1, AppRun.waitFor { results.adapter?.itemCount?.takeIf { it > 0 } })
        row(results, 0).tap()
        val chat = shadowOf(AppRun.app).nextStartedActivity!!
        assertEquals(2003, chat.getParcelableExtra<AIChatBundleData>("ai_chat_data")!!.fromTy)
    }

    /** My articles (the apply screen's top entry on the creation tab): the list, one read in full, then all selected and deleted. */
    @Test
    fun myArticlesReadAndDelete() {
        val home = openApply("13800001712")
        val me = backend.server.store.users.values.single().mid
        listOf("春天的早晨" to "晨光洒在湖面上。", "本周周报" to "本周完成了三件事。").forEachIndexed { i, (title, text) ->
            backend.server.store.add("article", standin.backend.Rec(me, standin.backend.obj("id" to "a$i", "title" to title, "content" to text, "ct" to 1_700_000_000_000L + i)))
        }
        apply(home).findViewById<View>(R.id.tvTopEntry).tap()
        val page = AppRun.waitFor { home.shown<ArticleListFragment>() }!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvArticleList)
        assertEquals("本周周报", row(list, 0).findViewById<TextView>(R.id.tvArticleItemTitle).text.toString())
        row(list, 0).tap()
        val detail = AppRun.waitFor { home.shown<ArticleDetailFragment>() }!!.requireView()
        assertEquals("本周完成了三件事。", detail.findViewById<TextView>(R.id.tvArticleContent).text.toString())
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        withText(page, "管理")!!.tap()
        page.findViewById<View>(R.id.tvAll).tap()
        page.findViewById<View>(R.id.tvDelete).tap()
        AppRun.waitFor { backend.server.store.all("article").takeIf { it.isEmpty() } }
        assertTrue(backend.server.store.all("article").isEmpty())
        assertEquals(View.VISIBLE, AppRun.waitFor { page.findViewById<View>(R.id.articleEmptyView).takeIf { it.visibility == View.VISIBLE } }?.visibility)
    }

    /** Back: on the results, back brings the search's first view again with the box emptied; there, back leaves the search. */
    @Test
    fun backLeavesTheResultsThenTheSearch() {
        val home = openApply("13800001713")
        apply(home).findViewById<View>(R.id.searchView).tap()
        val search = AppRun.waitFor { home.shown<SearchFragment>() }!!.requireView()
        AppRun.idle(500)
        search.findViewById<View>(R.id.tvSearch).tap()
        AppRun.waitFor { search.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount?.takeIf { it > 0 } }
        home.onBackPressed()
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.containerDefaultView).visibility)
        assertEquals("", search.findViewById<EditText>(R.id.etSearch).text.toString())
        home.onBackPressed()
        assertEquals(true, AppRun.waitFor { (home.shown<SearchFragment>() == null).takeIf { it } })
    }
}
