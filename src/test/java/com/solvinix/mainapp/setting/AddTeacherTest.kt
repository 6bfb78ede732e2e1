package com.solvinix.mainapp.setting

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendRule

/** The learning tab's "add teacher" button opens the add-teacher H5 page (the config's teacher_url); once the
 *  page has loaded, its title bar shows, with no 更多, and its 关闭 closes the page. */
@RunWith(RobolectricTestRunner::class)
class AddTeacherTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun learningTabOpensAddTeacher() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800000801")
        // A click, not a touch: the tab bar's scroll view smooth-scrolled at start and, as Robolectric draws no frames,
        // its scroller never finishes, so it takes every touch as the start of a drag.
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(5).tap()
        AppRun.waitFor { home.findViewById<View>(R.id.tvLearningNewBottomAddTeacher) }!!.tap()
        val page = AppRun.waitFor { home.supportFragmentManager.fragments.lastOrNull { it is AddTeacherFragment && it.isResumed } }!!
        val web = AppRun.waitFor { page.view?.findViewById<WebView>(R.id.mWebViewAddTeacher)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
        assertEquals(backend.url + "/h5/add_teacher", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val shown = { word: String -> ArrayList<View>().also { page.requireView().findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown } }
        assertEquals(0, shown("更多").size)
        shown("关闭").single().tap()
        assertEquals(true, AppRun.waitFor { (!page.isAdded).takeIf { it } })
    }
}
