package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The learning centre (issue 17, O), reached from the home's learning tab. */
@RunWith(RobolectricTestRunner::class)
class LearningJobsTest {
    @get:Rule
    val backend = BackendRule()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in, opens the learning tab's 录播课 page and taps its recorded course (study/coures/page, course_type record). */
    private fun recordedCourse(home: FragmentActivity): com.solvinix.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment {
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop).getTabAt(1)!!.view.performClick()
        val page = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterRecordedListFragment>() }!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvLearningRecordedListNew)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("AI 对话教程", texts(list.holderAt(0).itemView).first { it.startsWith("AI") })
        list.holderAt(0).itemView.performClick()
        return AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment>() }!!
    }

    private fun lessons(page: Fragment): RecyclerView = page.requireView().findViewById<RecyclerView>(R.id.rvLearningList).also { list ->
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 3 } }
    }

    /** O2: the recorded classes list; the chat course opens its lesson list (study/courses AI_chat). O8: a locked lesson
     *  offers the VIP unlock; buying opens the subscription page (nobody is VIP here). */
    @Test
    fun o2_o8_recordedLessonsAndTheLockedOne() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001708")
        val list = lessons(recordedCourse(home))
        assertEquals("AI 对话教程 第 1 课", texts(list.holderAt(0).itemView).first { it.contains("第 1 课") })
        list.holderAt(1).itemView.findViewById<View>(R.id.containerContent).performClick()
        val unlock = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        unlock.findViewById<View>(R.id.tvUnlockBuy).performClick()
        AppRun.idle()
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity",
            org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity?.component?.className)
    }

    /** O6: the AI news tab lists the news (news/page); a title opens its page in the agent screen (type 11). */
    @Test
    fun o6_aiNewsOpensItsPage() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001709")
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop).getTabAt(3)!!.view.performClick()
        val news = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.news.AINewsFragment>() }!!
        val list = news.requireView().findViewById<RecyclerView>(R.id.rvNewsHomeList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 3 } }
        val title = list.holderAt(0).itemView.findViewById<TextView>(R.id.tvNewsTitle)
        assertEquals("AI 资讯 1", title.text.toString())
        title.performClick()
        AppRun.idle()
        val agent = org.robolectric.Shadows.shadowOf(AppRun.app).nextStartedActivity!!
        val data = agent.getParcelableExtra<com.solvinix.mainapp.home.data.AgentData>("ai_agent_data")!!
        assertEquals(11, data.fromType)
        assertEquals("${backend.url}/h5/news?id=1", data.fromData)
    }

    /** O7: the students' entry lists the cases (study/student/cases/page); a cover opens the case's pictures. */
    @Test
    fun o7_studentCases() {
        val home = AppRun.startAtHome() as FragmentActivity
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        val live = AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        live.requireView().findViewById<View>(R.id.ivLearningListBottomStudent).performClick()
        val cases = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.student.AIStudentListFragment>() }!!
        val list = cases.requireView().findViewById<RecyclerView>(R.id.rvAIStudentList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        list.holderAt(0).itemView.findViewById<View>(R.id.ivAIStudentListCover).performClick()
        val detail = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.student.AIStudentDetailFragment>() }!!
        val pictures = detail.requireView().findViewById<RecyclerView>(R.id.rvStudentDetailImgList)
        AppRun.waitFor { pictures.adapter?.itemCount?.takeIf { it >= 1 } }!!
    }

    /** O5: the tips tab shows the knowledge categories (study/knowloedge/category) and a category's items; an article opens its pictures. */
    @Test
    fun o5_skillsLibrary() {
        val home = AppRun.startAtHome() as FragmentActivity
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop).getTabAt(2)!!.view.performClick()
        val skills = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.skill.AISkillHomeFragment>() }!!
        val categories = skills.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutSkillHome)
        assertEquals(2, AppRun.waitFor { categories.tabCount.takeIf { it == 2 } })
        val page = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.skill.AISkillListFragment>() }!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvSkillList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 3 } }
        assertEquals("prompt 技巧 1", list.holderAt(0).itemView.findViewById<TextView>(R.id.tvSkillListTitle).text.toString())
        list.holderAt(0).itemView.performClick()
        val article = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.img.AILearningImgListFragment>() }!!
        val pictures = article.requireView().findViewById<RecyclerView>(R.id.rvLearningImgList)
        AppRun.waitFor { pictures.adapter?.itemCount?.takeIf { it >= 1 } }!!
    }

    /** O1: the live-classes page shows the class groups (study/home); a group opens its class list (study/list/group).
     *  O3: a live class opens its course page (study/course/info); buying by WeChat makes a retail order, pay answers unpaid, the course stays for sale. */
    @Test
    fun o1_o3_liveClassesAndAPurchaseThatStaysUnpaid() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001710")
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        val live = AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        val groups = live.requireView().findViewById<RecyclerView>(R.id.rvSelectedImg)
        AppRun.waitFor { groups.adapter?.itemCount?.takeIf { it > 0 } }
        val group = groups.holderAt(0).itemView
        assertEquals("基础课程", group.findViewById<TextView>(R.id.ivLearningHomeTopDesc).text.toString())
        group.performClick()
        val classes = AppRun.waitFor { home.shown<LearningCenterClassListFragment>() }!!.requireView()
        val list = classes.findViewById<RecyclerView>(R.id.rvLearningListClassList)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
        assertEquals(listOf("AI 入门课", "提示词写作"), (0..1).map { texts(list.holderAt(it).itemView).first { t -> t.startsWith("AI") || t.startsWith("提示") } })
        assertEquals("联系老师，预约直播", classes.findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).text.toString())
        list.holderAt(0).itemView.findViewById<View>(R.id.ivLearningNewClassCoverImg).performClick()
        val detail = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment>() }!!.requireView()
        val pictures = detail.findViewById<RecyclerView>(R.id.rvLearningListClassImgList)
        AppRun.waitFor { pictures.adapter?.itemCount?.takeIf { it >= 1 } }!!
        detail.findViewById<View>(R.id.containerBottomLearningClassDetailPayCbWXPay).performClick()
        detail.findViewById<View>(R.id.tvLearningClassImgListBottomBuy).performClick()
        val order = AppRun.waitFor { backend.server.store.all("order").singleOrNull() }!!
        assertEquals(true, order.json["body"].toString().contains("c1"))
        AppRun.idle(500)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tvLearningClassImgListBottomBuy).visibility)
    }

    /** O4: the learning tab's "my classes" lists the courses bought (study/list/mine): none here, so the page says so. */
    @Test
    fun o4_myClassesEmpty() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800001711")
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).performClick()
        AppRun.idle(500)
        home.findViewById<View>(R.id.ivMyClass).performClick()
        val mine = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment>() }!!.requireView()
        val empty = AppRun.waitFor { mine.findViewById<View>(R.id.emptyViewClassList).takeIf { it.visibility == View.VISIBLE } }!!
        assertEquals(true, texts(empty).contains("还没有课程哦~"))
    }

    /** O9: the legacy learning home (the learning tab of the legacy home, opened by its route): four tabs, live groups, recorded courses. */
    @Test
    fun o9_legacyLearningHome() {
        AppRun.startAtHome()
        val home = AppRun.open("/app_main/home") as FragmentActivity
        home.findViewById<View>(R.id.main_tab_learning).performClick()
        val learning = AppRun.waitFor { home.shown<LearningHomeFragment>() }!!.requireView()
        val tabs = learning.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutTop)
        assertEquals(listOf("直播课", "录播课", "妙招宝典", "AI日报"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.view).joinToString("") })
        val groups = AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvSelectedImg)
        AppRun.waitFor { groups.adapter?.itemCount?.takeIf { it > 0 } }!!
        tabs.getTabAt(1)!!.view.performClick()
        val page = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterRecordedListFragment>() }!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvLearningRecordedListNew)
        AppRun.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals("AI 对话教程", texts(list.holderAt(0).itemView).first { it.startsWith("AI") })
    }

    /** O9: the class outline screen, opened from the subscription page's AI class card (aimoss/cfg/class): a class picture shows its outline pages. */
    @Test
    fun o9_classOutlineFromSubscription() {
        val home = AppRun.startAtHome()
        home.findViewById<View>(R.id.ivNewHomeVip).performClick()
        val page = AppRun.follow(home) as FragmentActivity
        val classes = AppRun.waitFor { page.findViewById<View>(R.id.pricingViewV3)?.findViewById<RecyclerView>(R.id.rvClass)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        classes.holderAt(0).itemView.findViewById<View>(R.id.ivClass).performClick()
        val outline = AppRun.waitFor { page.shown<com.solvinix.mainapp.subscription.ClassOutlineFragment>() }!!
        val pages = outline.requireView().findViewById<RecyclerView>(R.id.rvImages)
        assertEquals(2, AppRun.waitFor { pages.adapter?.itemCount?.takeIf { it == 2 } })
    }
}
