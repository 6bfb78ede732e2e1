package com.solvinix.mainapp.aipimg

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistoryFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistorySearchFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import standin.backend.REPAIR_MODEL
import standin.backend.chatSession
import standin.backend.BackendRule

/** Issue 11, AI photo editing (jobs I1-I3): from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PImgJobsTest {
    // Edit tasks step every 1.5 s: the image chat ignores progress pushes in its first second after a send.
    @get:Rule
    val backend = BackendRule(stepMillis = 1500)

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

    /** I2: in a template's image chat a request is sent as an edit task; its progress and result picture arrive over the WebSocket. */
    @Test
    fun i2_anEditRequestEndsInItsPicture() {
        AppRun.launch()
        AppRun.signIn(backend)
        // As a template of the photo-edit page opens its chat.
        val chat = AppRun.open("/app_main/ai_chat", Bundle().apply {
            putParcelable("ai_chat_data", AIChatBundleData(fromTy = 1, fromTitle = "换背景", fromModelName = "修图", prompt = "换背景",
                fromModelID = REPAIR_MODEL, fromModifyImg = true))
        }) as FragmentActivity
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()
        AppRun.idle(500)
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText("把背景换成海边")
        fragment.requireView().findViewById<View>(R.id.ivSendMsg).performClick()
        // Once the app holds the task's answer, its wait threshold (the config's draw waiting_show_time, 3 s) passes before the task
        // ends, as with a real edit task: the server's task (steps of 1.5 s) runs on real time, the app's clock only as the test idles.
        AppRun.waitFor(60) { backend.server.store.all("chatmsg").lastOrNull()?.takeIf { (fragment.chatAdapter!!.getItems().lastOrNull() as? Message)?.msg_id == it.s("msg_id") } }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val done = AppRun.waitFor(80) { backend.server.store.all("chatmsg").lastOrNull()?.takeIf { it["status"] == "complete" && it.s("fuid") == "ai_repair" } }!!
        val shown = AppRun.waitFor(60) {
            fragment.chatAdapter!!.getItems().filterIsInstance<Message>().lastOrNull()?.takeIf { it.status == "complete" && it.urls?.isNotEmpty() == true }
        }!!
        assertEquals(done["urls"], shown.urls)
    }

    /** I3: the photo-edit history lists the user's edit sessions; rename, delete, search by name, and a row reopens its image chat. */
    @Test
    fun i3_historyRenameDeleteSearchReopen() {
        AppRun.launch()
        AppRun.signIn(backend)
        val me = backend.server.store.users.values.first()
        val (first, second) = listOf("证件照", "换背景").map { backend.server.chatSession(me, "", "repair", it, REPAIR_MODEL) }
        val page = AppRun.open("/app_main/ai_pimg") as FragmentActivity
        AppRun.idle(500)
        page.findViewById<View>(R.id.tvPImgHistory).performClick()
        val history = AppRun.waitFor { page.shown<AIPImgHistoryFragment>()?.takeIf { it.histories.size == 2 } }!!
        fun row(fragment: Fragment, title: String) = AppRun.waitFor {
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvPImgHistory)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        }!!.findViewById<View>(R.id.containerContent)
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(history, title).performLongClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
            AppRun.idle()
        }

        action("证件照", R.id.tvModify)
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.etName).setText("我的证件照") }.findViewById<View>(R.id.tvOK).performClick()
        assertEquals("我的证件照", AppRun.waitFor { first.s("title").takeIf { it == "我的证件照" } })
        action("换背景", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        AppRun.waitFor { history.historyDrawAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(backend.server.store.all("repair").none { it === second })

        history.requireView().findViewById<View>(R.id.containerPImgSearch).performClick()
        val search = AppRun.waitFor { page.shown<AIPImgHistorySearchFragment>() }!!
        search.requireView().findViewById<EditText>(R.id.etPImgSearch).apply { setText("证件") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitFor { search.histories.singleOrNull() }!!
        AppRun.idle(500)
        row(search, "我的证件照").performClick()
        val chat = (AppRun.follow(page) as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()
        assertTrue(chat.fromModifyImg)
        assertEquals(first.s("session_id"), chat.sessionId)
    }
}
