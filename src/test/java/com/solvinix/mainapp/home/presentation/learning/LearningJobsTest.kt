package com.solvinix.mainapp.home.presentation.learning

import android.view.View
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
import com.solvinix.mainapp.home.presentation.learning.img.AILearningImgListFragment
import com.solvinix.mainapp.home.presentation.learning.list.chat.LearningCenterChatFragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListFragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterRecordedListFragment
import com.solvinix.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragment
import com.solvinix.mainapp.home.presentation.learning.news.AINewsFragment
import com.solvinix.mainapp.home.presentation.learning.skill.AISkillHomeFragment
import com.solvinix.mainapp.home.presentation.learning.skill.AISkillListFragment
import com.solvinix.mainapp.home.presentation.learning.student.AIStudentDetailFragment
import com.solvinix.mainapp.home.presentation.learning.student.AIStudentListFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import standin.backend.coursePrice

/** The learning centre (O), reached from the home's learning tab, by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LearningJobsTest {
    @get:Rule
    val backend = BackendRule()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the program (signed in with [phone] when given) and taps the home's learning tab; returns the home. */
    private fun learning(phone: String?): FragmentActivity {
        val home = AppRun.startAtHome() as FragmentActivity
        phone?.let { AppRun.signIn(backend, it) }
        drawFrame(home)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).tap()
        AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!
        return home
    }

    /** Taps the learning tab's tab at [index] (直播课, 录播课, 妙招宝典, AI日报) and waits for its page to settle. */
    private fun learningTab(home: FragmentActivity, index: Int) {
        home.findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(index)!!.view.tap()
        val pager = home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerTop)
        AppRun.waitFor { pager.takeIf { it.currentItem == index && it.scrollState == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE } }!!
        AppRun.idle(500)
    }

    /** The recorded classes list; the chat course opens its lessons. A locked lesson offers the VIP unlock; upgrading opens the subscription page (nobody is VIP here). */
    @Test
    fun recordedLessonsAndTheLockedOne() {
        val home = learning("13800001708")
        learningTab(home, 1)
        val page = AppRun.waitFor { home.shown<LearningCenterRecordedListFragment>() }!!
        val courses = page.requireView().findViewById<RecyclerView>(R.id.rvLearningRecordedListNew)
        assertEquals("AI 对话教程", row(courses, 0).findViewById<TextView>(R.id.tvLearningNewClassName).text.toString())
        row(courses, 0).findViewById<View>(R.id.ivLearningNewClassCoverImg).tap()
        val lessons = AppRun.waitFor { home.shown<LearningCenterChatFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvLearningList)
        assertEquals("AI 对话教程 第 1 课", row(lessons, 0).findViewById<TextView>(R.id.tvClassTitle).text.toString())
        row(lessons, 1).findViewById<View>(R.id.containerContent).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUnlockBuy).tap()
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", shadowOf(AppRun.app).nextStartedActivity?.component?.className)
    }

    /** The AI news tab lists the news, dated by day; a title opens its page in the agent screen (type 11). */
    @Test
    fun aiNewsOpensItsPage() {
        val home = learning("13800001709")
        learningTab(home, 3)
        val list = AppRun.waitFor { home.shown<AINewsFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvNewsHomeList)
        val today = java.time.LocalDate.now()
        assertEquals("%d年%02d月%02d日".format(today.year, today.monthValue, today.dayOfMonth), row(list, 0).findViewById<TextView>(R.id.tvNewsTime).text.toString())
        val title = row(list, 0).findViewById<TextView>(R.id.tvNewsTitle)
        assertEquals("AI 资讯 1", title.text.toString())
        title.tap()
        val data = shadowOf(AppRun.app).nextStartedActivity!!.getParcelableExtra<com.solvinix.mainapp.home.data.AgentData>("ai_agent_data")!!
        assertEquals(11, data.fromType)
        assertEquals("${backend.url}/h5/news?id=1", data.fromData)
    }

    /** The students' entry lists the cases; a cover opens the case's pictures. */
    @Test
    fun studentCases() {
        val home = learning(null)
        AppRun.shot(home, "o7_students_entry")
        home.shown<LearningCenterNew2Fragment>()!!.requireView().findViewById<View>(R.id.ivLearningListBottomStudent).tap()
        val list = AppRun.waitFor { home.shown<AIStudentListFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvAIStudentList)
        row(list, 0).findViewById<View>(R.id.ivAIStudentListCover).tap()
        val pictures = AppRun.waitFor { home.shown<AIStudentDetailFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvStudentDetailImgList)
        row(pictures, 0)
    }

    /** The tips tab shows the knowledge categories and a category's items; an article opens its pictures. */
    @Test
    fun skillsLibrary() {
        val home = learning(null)
        learningTab(home, 2)
        val skills = AppRun.waitFor { home.shown<AISkillHomeFragment>() }!!
        val categories = skills.requireView().findViewById<TabLayout>(R.id.tabLayoutSkillHome)
        assertEquals(2, AppRun.waitFor { categories.tabCount.takeIf { it == 2 } })
        val list = AppRun.waitFor { home.shown<AISkillListFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvSkillList)
        assertEquals("prompt 技巧 1", row(list, 0).findViewById<TextView>(R.id.tvSkillListTitle).text.toString())
        row(list, 0).tap()
        val pictures = AppRun.waitFor { home.shown<AILearningImgListFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvLearningImgList)
        row(pictures, 0)
    }

    /** The live-classes page shows the class groups; a group opens its class list. A live class opens its course page;
     *  buying by WeChat makes a retail order at the course's price, pay answers unpaid, and the course stays for sale. */
    @Test
    fun liveClassesAndAPurchaseThatStaysUnpaid() {
        val home = learning("13800001710")
        val groups = home.shown<LearningCenterNew2Fragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvSelectedImg)
        assertEquals("基础课程", row(groups, 0).findViewById<TextView>(R.id.ivLearningHomeTopDesc).text.toString())
        // The group's icon is the stand-in's picture, asked for and drawn.
        val icon = row(groups, 0).findViewById<android.widget.ImageView>(R.id.ivLearningHomeTopImg)
        AppRun.waitFor { icon.drawable as? android.graphics.drawable.BitmapDrawable }!!
        assertEquals(true, backend.server.store.file("group_basic.png") != null)
        AppRun.shot(home, "o1_live_page")
        row(groups, 0).tap()
        val classes = AppRun.waitFor { home.shown<LearningCenterClassListFragment>() }!!.requireView()
        val list = classes.findViewById<RecyclerView>(R.id.rvLearningListClassList)
        assertEquals(listOf("AI 入门课", "提示词写作"), (0..1).map { row(list, it).findViewById<TextView>(R.id.tvLearningNewClassName).text.toString() })
        assertEquals("49", row(list, 0).findViewById<TextView>(R.id.tvLearningNewClassPrice).text.toString())
        assertEquals("联系老师，预约直播", classes.findViewById<TextView>(R.id.tvLearningClassListBottomAddTeacher).text.toString())
        row(list, 0).findViewById<View>(R.id.ivLearningNewClassAllSizeCoverImg).tap()
        val detail = AppRun.waitFor { home.shown<LearningCenterDetailFragment>() }!!.requireView()
        row(detail.findViewById(R.id.rvLearningListClassImgList), 0)
        detail.findViewById<View>(R.id.containerBottomLearningClassDetailPayCbWXPay).tap()
        detail.findViewById<View>(R.id.tvLearningClassImgListBottomBuy).tap()
        val order = AppRun.waitFor { backend.server.store.all("order").singleOrNull() }!!
        assertEquals(coursePrice("c1"), order["amount"])
        AppRun.idle(500)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tvLearningClassImgListBottomBuy).visibility)
    }

    /** The learning tab's "my classes" lists the courses bought: none here, so the page says so. */
    @Test
    fun myClassesEmpty() {
        val home = learning("13800001711")
        AppRun.shot(home, "o4_my_classes_entry")
        home.findViewById<View>(R.id.ivMyClass).tap()
        val mine = AppRun.waitFor { home.shown<LearningCenterMyClassListFragment>() }!!.requireView()
        val empty = AppRun.waitFor { mine.findViewById<View>(R.id.emptyViewClassList).takeIf { it.isShown } }!!
        assertEquals(true, texts(empty).contains("还没有课程哦~"))
    }

    /** The legacy learning home (the learning tab of the legacy home, opened by its route): four tabs, live groups, recorded courses. */
    @Test
    fun legacyLearningHome() {
        AppRun.startAtHome()
        val home = AppRun.open("/app_main/home") as FragmentActivity
        home.findViewById<View>(R.id.main_tab_learning).tap()
        val learning = AppRun.waitFor { home.shown<LearningHomeFragment>() }!!.requireView()
        val tabs = learning.findViewById<TabLayout>(R.id.tabLayoutTop)
        assertEquals(listOf("直播课", "录播课", "妙招宝典", "AI日报"), (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.view).joinToString("") })
        row(AppRun.waitFor { home.shown<LearningCenterNew2Fragment>() }!!.requireView().findViewById(R.id.rvSelectedImg), 0)
        tabs.getTabAt(1)!!.view.tap()
        val list = AppRun.waitFor { home.shown<LearningCenterRecordedListFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvLearningRecordedListNew)
        assertEquals("AI 对话教程", row(list, 0).findViewById<TextView>(R.id.tvLearningNewClassName).text.toString())
    }

    /** The class outline screen, opened from the subscription page's AI class card: a class picture shows its outline pages. */
    @Test
    fun classOutlineFromSubscription() {
        val home = AppRun.startAtHome()
        home.findViewById<View>(R.id.ivNewHomeVip).tap()
        val page = AppRun.follow(home) as FragmentActivity
        // The year plan gifts a class: picking it shows the class card.
        val plans = AppRun.waitFor { page.findViewById<RecyclerView>(R.id.rvPriceList)?.takeIf { it.adapter?.itemCount == 2 } }!!
        AppRun.waitFor { plans.findViewHolderForAdapterPosition(1) }!!.itemView.tap()
        val classes = AppRun.waitFor { page.findViewById<View>(R.id.pricingViewV3)?.findViewById<RecyclerView>(R.id.rvClass)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        AppRun.waitFor { classes.findViewHolderForAdapterPosition(0)?.itemView }!!.findViewById<View>(R.id.ivClass).tap()
        val outline = AppRun.waitFor { page.shown<com.solvinix.mainapp.subscription.ClassOutlineFragment>() }!!
        val pages = outline.requireView().findViewById<RecyclerView>(R.id.rvImages)
        assertEquals(2, AppRun.waitFor { pages.adapter?.itemCount?.takeIf { it == 2 } })
        row(pages, 1)
    }
}
