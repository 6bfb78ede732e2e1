package com.solvinix.mainapp.newhome

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.refreshListenerRuns
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.course
import standin.backend.obj
import standin.backend.songJson

/** The home tabs, each reached from the program's start by tapping its tab in the top bar. */
@RunWith(RobolectricTestRunner::class)
class NewHomeTabsTest {
    @get:Rule
    val backend = BackendRule()

    private fun openTab(index: Int, signedIn: Boolean = false): NewHomeActivity {
        val home = AppRun.startAtHome() as NewHomeActivity
        if (signedIn) AppRun.signIn(backend)
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(index).tap()
        AppRun.idle(1000)
        return home
    }

    private fun startedClass() = shadowOf(AppRun.app).nextStartedActivity?.component?.className

    /** The chat tab shows the stand-in's AI entry; a tap asks a logged-out user to log in, and opens the chat once signed in. */
    @Test
    fun chatTabEntryOpensTheChat() {
        val home = openTab(0)
        val entries = home.findViewById<RecyclerView>(R.id.rvHomeAIChatEntry)
        assertEquals(2, entries.adapter!!.itemCount)
        entries.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals("com.solvinix.mainapp.login.WechatLoginActivity", startedClass())
        AppRun.signIn(backend)
        AppRun.idle(500)
        entries.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals("com.solvinix.mainapp.aichat.AIChatActivity", startedClass())
    }

    /** The AI-photo tab shows the photo-edit examples (aimoss/home/infov3 pimg_ex_entries); "new photo" opens photo editing. */
    @Test
    fun photoTabOpensPhotoEditing() {
        val home = openTab(1)
        val examples = home.findViewById<RecyclerView>(R.id.rvNewHomeAIPImgEntry)
        assertTrue(examples.adapter!!.itemCount > 0)
        home.findViewById<View>(R.id.containerAIPImgNew).tap()
        assertEquals("com.solvinix.mainapp.aipimg.AIPImgActivity", startedClass())
    }

    /** The video tab shows the creativity strip (video/tmps/page); "more" opens AI video. */
    @Test
    fun videoTabOpensAIVideo() {
        val home = openTab(2)
        val strip = home.findViewById<RecyclerView>(R.id.rvNewHomeAIVideoEntry)
        assertTrue(strip.adapter!!.itemCount > 0)
        home.findViewById<View>(R.id.ivNewHomeAIVideoEntryMore).tap()
        assertEquals("com.solvinix.mainapp.aivideo.AIVideoActivity", startedClass())
    }

    /** The music tab's cards show the square's songs (music/home); a tap plays one in the mini player; "create" opens the music studio. */
    @Test
    fun musicTabPlaysInTheMiniPlayerAndOpensCreate() {
        val owner = backend.server.store.login({ false }) {}
        backend.server.store.add("song", Rec(owner.mid, backend.server.songJson(owner, "夏日海风", "海风 在风里", "流行",
            obj("status" to 1, "sync_square" to true, "mp3_url" to "${backend.url}/files/s1.wav"))))
        // Robolectric's MediaPlayer plays only sources it has been told about.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(8000, 0) }
        val home = openTab(3, signedIn = true)
        val card = home.findViewById<View>(R.id.cardMusicHomeRecommend).findViewById<RecyclerView>(R.id.rvMusicCardList)
        val row = card.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("夏日海风", row.findViewById<TextView>(R.id.ivMusicCardMusicName).text.toString())
        row.findViewById<View>(R.id.ivMusicCard).tap() // the cover (its bar holds the play-count and like buttons)
        AppRun.idle(200)
        val player = home.findViewById<View>(R.id.cardMusicPlayer)
        assertTrue(player.isShown)
        assertTrue(player.findViewById<View>(R.id.ivCardSmallPlayerPlaying).isShown)
        home.findViewById<View>(R.id.containerAIMusicNew).tap()
        assertEquals("com.solvinix.mainapp.aimusic.presentation.create.AIMusicCreateActivity", startedClass())
    }

    /** "My classes" from the learning tab: a tapped "play" course plays its own video (its class_url). */
    @Test
    fun myClassPlayCourseOpensItsVideo() {
        val course = backend.server.course("c3", "AI 绘画进阶", "draw", "play", 19900)
        val mine = backend.server.routes.getValue("study/list/mine")
        backend.server.routes["study/list/mine"] = { c -> (mine(c) as standin.backend.Json).also { it["study_course"] = listOf(course) } }
        val home = openTab(5, signedIn = true)
        home.findViewById<View>(R.id.ivMyClass).tap()
        val classes = AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment>() }!!
        AppRun.row(classes.requireView().findViewById(R.id.rvLearningListClassList), 0).findViewById<View>(R.id.ivLearningNewClassAllSizeCoverImg).tap()
        assertEquals(course["class_url"], generateSequence { shadowOf(AppRun.app).nextStartedActivity }.last().getStringExtra("player_video_url"))
    }

    /** The MJ draw tab's feed: a pull-to-refresh that fails leaves load-more on the next page, not page 1 again (its items twice). */
    @Test
    fun drawTabFailedRefreshKeepsItsPage() {
        val asked = java.util.Collections.synchronizedList(mutableListOf<Int>())
        var fail = false
        backend.server.routes["square/draw/page"] = { c ->
            val no = c.int("page_no")
            asked += no
            if (fail) throw standin.backend.ApiError(500, "busy")
            obj("items" to (1..10).map { obj("draw_id" to no * 100 + it, "title" to "图$no-$it", "width" to 512, "height" to 512) },
                "has_next" to false, "page_no" to no, "error" to "")
        }
        val home = openTab(4)
        val page = AppRun.waitFor { home.shown<com.solvinix.mainapp.newhome.fragment.NewHomeMJDrawFragment>()?.takeIf { asked.isNotEmpty() && !it.loading } }!!
        val refresh = page.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.base_refresh_layout)
        fail = true
        val before = asked.size
        refresh.refreshListenerRuns()
        AppRun.waitFor { asked.takeIf { it.size > before && !page.loading } }!!
        fail = false
        page.requireView().findViewById<RecyclerView>(R.id.rvNewHomeDrawList).scrollBy(0, 100_000)
        AppRun.waitFor { asked.takeIf { it.size > before + 1 } }!!
        assertTrue(asked.toString(), asked[before + 1] > 1)
    }

    /** The learning tab shows its four class tabs over one pager; a tapped tab turns the pager; "my classes" opens the user's classes over the home. */
    @Test
    fun learningTabShowsItsPages() {
        val home = openTab(5)
        // The avatar hides here, and its word 我的 with it: the avatar's place in the top bar takes no room.
        assertEquals(0, (home.findViewById<View>(R.id.ivMeNew).parent as View).width)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayoutTop)
        assertEquals(4, tabs.tabCount)
        val pager = home.findViewById<ViewPager2>(R.id.viewPagerTop)
        assertEquals(4, pager.adapter!!.itemCount)
        tabs.getTabAt(1)!!.view.tap()
        assertEquals(1, pager.currentItem)
        home.findViewById<View>(R.id.ivMyClass).tap()
        AppRun.waitFor { home.shown<com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListFragment>() }!!
    }
}
