package com.solvinix.mainapp.home.presentation

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.assistant.AddAssistantFragment
import com.solvinix.mainapp.home.presentation.assistant.AssistantFragment
import com.solvinix.mainapp.home.presentation.creator.CreatorFragment
import com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreatorNoticeDialog
import com.solvinix.mainapp.home.presentation.search.SearchFragment
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule
import standin.backend.creationCards

/** Issue 17's apply screen (creation, assistants, search), opened from the home chat tab's "AI 应用" entry. */
@RunWith(RobolectricTestRunner::class)
class ApplyJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** Starts the program, signs in, and taps the chat tab's apps entry (NewHomeBaseFragment "ChatApp" -> openApply). */
    private fun openApply(phone: String): FragmentActivity {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, phone)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(0).performClick()
        AppRun.idle(1000)
        home.findViewById<RecyclerView>(R.id.rvHomeAIChatEntry).holderAt(1).itemView.performClick()
        AppRun.waitFor { home.shown<ApplyFragment>() }!!
        return home
    }

    /**
     * M1: the creation tab lists the templates of its tag; a tap counts the card and opens its writing form. M2: the form
     * (aimoss/cfg/get_creation) shows the notice for a missing required row; filled, it becomes a prompt the chat writes.
     */
    @Test
    fun m1_m2_creationTemplateAndItsForm() {
        val home = openApply("13800001706")
        // The page on show is the tag tab the app selects first (its default index among the stand-in's tags).
        val page = AppRun.waitFor { home.shown<CreatorFragment>() }!!
        val cards = backend.server.creationCards().filter { it["tag"] == page.creatorType }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= cards.size } }
        assertEquals(cards[0]["title"], list.holderAt(0).itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        list.holderAt(0).itemView.performClick()
        val form = AppRun.follow(home)
        assertEquals("com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity", form.javaClass.name)
        assertEquals(cards[0]["ty"].toString(), backend.server.store.all("click").single().s("ty"))
        AppRun.waitFor { form.findViewById<android.view.ViewGroup>(R.id.typeContainer).childCount.takeIf { it == 2 } }
        form.findViewById<View>(R.id.tvCreate).performClick()
        val notice = ShadowDialog.getShownDialogs().filterIsInstance<CreatorNoticeDialog>().single()
        assertEquals("您还未输入主题信息哦，请输入后点击开始AI生成", notice.findViewById<TextView>(R.id.tvDesc).text.toString())
        notice.dismiss()
        form.findViewById<View>(R.id.tvDefaultConfig).performClick()
        AppRun.idle(500)
        form.findViewById<View>(R.id.tvCreate).performClick()
        val chat = AppRun.waitFor { shadowOf(AppRun.app).nextStartedActivity }!!
        assertEquals("com.solvinix.mainapp.aichat.AIChatActivity", chat.component!!.className)
        val prompt = chat.getParcelableExtra<com.solvinix.mainapp.aichat.data.AIChatBundleData>("ai_chat_data")!!.autoSendMsg!!
        assertTrue(prompt, prompt.contains("春天的早晨"))
    }

    private fun started() = shadowOf(AppRun.app).nextStartedActivity?.component?.className

    /** Taps the apply screen's 助理 tab and waits for the assistant page of [tag]. */
    private fun assistants(home: FragmentActivity, tag: String): AssistantFragment {
        home.shown<ApplyFragment>()!!.requireView().findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(1)!!.view.performClick()
        return AppRun.waitFor { home.shown<AssistantFragment>()?.takeIf { it.arguments?.getString("assistant_type") == tag } }!!
    }

    private fun AssistantFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvAssistantList)

    /** N1: the assistants of a tag; a tap opens that assistant's chat and counts the card. */
    @Test
    fun n1_assistantsByTagOpenChat() {
        val home = openApply("13800001702")
        val page = assistants(home, "writing")
        val list = page.list()
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        list.holderAt(1).itemView.performClick()
        AppRun.idle()
        assertEquals("2002", backend.server.store.all("click").single().s("ty"))
        assertEquals("com.solvinix.mainapp.aichat.AIChatActivity", started())
    }

    /** N2 (+ N1's delete): an assistant made on the form shows under 我的; a long press and the confirm delete it. */
    @Test
    fun n2_createThenDeleteMyAssistant() {
        val home = openApply("13800001703")
        assistants(home, "writing")
        home.shown<ApplyFragment>()!!.requireView().findViewById<View>(R.id.tvTopEntry).performClick()
        val form = AppRun.waitFor { home.shown<AddAssistantFragment>() }!!.requireView()
        form.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals("请填写全部信息", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etTitle).setText("面试官")
        form.findViewById<EditText>(R.id.etDesc).setText("模拟技术面试")
        form.findViewById<EditText>(R.id.etContent).setText("你是一位严格的面试官")
        AppRun.idle(500)
        form.findViewById<TextView>(R.id.tvConfirm).performClick()
        val made = AppRun.waitFor { backend.server.store.all("assistant").singleOrNull() }!!
        assertEquals("你是一位严格的面试官", made.s("prompt"))

        home.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        val again = openApplyAgain(home)
        val mine = assistants(again, "custom")
        val row = AppRun.waitFor { mine.list().takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.holderAt(0) }!!
        row.itemView.performLongClick()
        AppRun.idle()
        mine.list().holderAt(0).itemView.findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        AppRun.waitFor { backend.server.store.all("assistant").takeIf { it.isEmpty() } }
        assertTrue(backend.server.store.all("assistant").isEmpty())
    }

    private fun openApplyAgain(home: FragmentActivity): FragmentActivity {
        home.findViewById<RecyclerView>(R.id.rvHomeAIChatEntry).holderAt(1).itemView.performClick()
        AppRun.waitFor { home.shown<ApplyFragment>() }!!
        return home
    }

    /** Q1: the search box opens the global search showing the first carousel hint; searching with the box empty searches that hint; a result opens its form. */
    @Test
    fun q1_globalSearch() {
        val home = openApply("13800001704")
        home.shown<ApplyFragment>()!!.requireView().findViewById<View>(R.id.searchView).performClick()
        val search = AppRun.waitFor { home.shown<SearchFragment>() }!!.requireView()
        AppRun.idle(500)
        val box = search.findViewById<EditText>(R.id.etSearch)
        assertEquals("周报生成", box.hint.toString())
        search.findViewById<TextView>(R.id.tvSearch).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rvList)
        AppRun.waitFor { results.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("周报生成", box.text.toString())
        assertEquals(1, results.adapter!!.itemCount)
        results.holderAt(0).itemView.performClick()
        AppRun.idle()
        assertEquals("90001", backend.server.store.all("click").single().s("ty"))
        assertEquals("com.solvinix.mainapp.home.presentation.creator.creatorcontent.CreateArticleActivity", started())
    }

    /** M3: my articles (the apply screen's top entry on the creation tab): the list (aimoss/chat/list_article), one read in full, then all selected and deleted (del_article). */
    @Test
    fun m3_myArticlesReadAndDelete() {
        val home = openApply("13800001712")
        val me = backend.server.store.users.values.single().mid
        listOf("春天的早晨" to "晨光洒在湖面上。", "本周周报" to "本周完成了三件事。").forEachIndexed { i, (title, text) ->
            backend.server.store.add("article", standin.backend.Rec(me, standin.backend.obj("id" to "a$i", "title" to title, "content" to text, "ct" to 1_700_000_000_000L + i)))
        }
        home.shown<ApplyFragment>()!!.requireView().findViewById<View>(R.id.tvTopEntry).performClick()
        val page = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleListFragment>() }!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvArticleList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        assertEquals("本周周报", list.holderAt(0).itemView.findViewById<TextView>(R.id.tvArticleItemTitle).text.toString())
        list.holderAt(0).itemView.performClick()
        val detail = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.creator.creatorcontent.ArticleDetailFragment>() }!!.requireView()
        assertEquals("本周完成了三件事。", detail.findViewById<TextView>(R.id.tvArticleContent).text.toString())
        home.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        withText(page, "管理")!!.performClick()
        page.findViewById<View>(R.id.tvAll).performClick()
        page.findViewById<View>(R.id.tvDelete).performClick()
        AppRun.waitFor { backend.server.store.all("article").takeIf { it.isEmpty() } }
        assertTrue(backend.server.store.all("article").isEmpty())
        assertEquals(View.VISIBLE, AppRun.waitFor { page.findViewById<View>(R.id.articleEmptyView).takeIf { it.visibility == View.VISIBLE } }?.visibility)
    }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }
}
