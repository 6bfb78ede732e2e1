package com.solvinix.mainapp.aipimg

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** Issue 11, AI photo editing (jobs I1-I3): from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PImgJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** I1: the photo-edit page shows the template categories as tabs and their templates; a template opens its image chat. */
    @Test
    fun i1_aTemplateOfACategoryOpensItsImageChat() {
        AppRun.launch()
        AppRun.signIn(backend)
        val page = AppRun.open("/app_main/ai_pimg") as FragmentActivity
        val tabs = AppRun.waitFor { page.findViewById<TabLayout>(R.id.tabLayoutPImgHome).takeIf { it.tabCount > 0 } }!!
        assertEquals(3, tabs.tabCount)
        val grid = AppRun.waitFor { page.findViewById<RecyclerView>(R.id.rvPImgHomeList)?.takeIf { it.childCount > 1 } }!!
        // The first category's two templates (the list's last row is its load-more footer).
        val titles = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.tvPImgTitle)?.text?.toString() }
        assertEquals(listOf("证件照", "老照片修复"), titles)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = AppRun.follow(page)
        assertTrue(chat is AIChatActivity)
        val data = chat.intent.getParcelableExtra<AIChatBundleData>("ai_chat_data")!!
        assertEquals("证件照", data.fromTitle)
        val fragment = (chat as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()
        assertTrue(fragment.fromModifyImg)
    }
}
