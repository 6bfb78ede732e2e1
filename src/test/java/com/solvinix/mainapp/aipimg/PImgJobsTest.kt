package com.solvinix.mainapp.aipimg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.closeGuides
import com.solvinix.mainapp.AppRun.longPress
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistoryFragment
import com.solvinix.mainapp.aipimg.presentation.AIPImgHistorySearchFragment
import com.solvinix.mainapp.main.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import standin.backend.Media
import standin.backend.REPAIR_MODEL
import standin.backend.ROBOT
import standin.backend.Rec
import standin.backend.chatSession
import standin.backend.image
import standin.backend.newId
import standin.backend.now

/** AI photo editing: from the program's start against the backend stand-in, by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PImgJobsTest {
    // Edit tasks step every 1.5 s: the image chat ignores progress pushes in its first second after a send.
    @get:Rule
    val backend = BackendRule(stepMillis = 1500)

    private fun chatIn(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()

    private fun rows(fragment: AIChatFragment) = fragment.chatAdapter!!.getItems().filterIsInstance<Message>()

    /**
     * From the program's start, signed in: the home's photo-edit tab and its "新建修图" entry open the photo-edit page; returns
     * it once its first category's templates are laid out.
     */
    private fun photoEditPage(): Pair<FragmentActivity, RecyclerView> {
        val home = AppRun.startAtHome()
        AppRun.signIn(backend)
        // The tab bar scrolls its tab into the middle; a scroll view ends its scroll as a frame is drawn, which Robolectric
        // leaves undone: the window is drawn once, or the bar takes the touch as the end of its scroll.
        home.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(1).tap()
        AppRun.waitFor { home.findViewById<View>(R.id.containerAIPImgNew)?.takeIf { it.isShown } }!!.tap()
        val page = AppRun.follow(home) as FragmentActivity
        val grid = AppRun.waitFor { page.findViewById<RecyclerView>(R.id.rvPImgHomeList)?.takeIf { it.childCount > 1 } }!!
        return page to grid
    }

    /** The photo-edit page shows the template categories as tabs and their templates; a template opens its image chat. */
    @Test
    fun aTemplateOfACategoryOpensItsImageChat() {
        val (page, grid) = photoEditPage()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayoutPImgHome)
        assertEquals(3, tabs.tabCount)
        // The first category's two templates (the list's last row is its load-more footer).
        val titles = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.tvPImgTitle)?.text?.toString() }
        assertEquals(listOf("证件照", "老照片修复"), titles)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val chat = AppRun.follow(page)
        assertTrue(chat is AIChatActivity)
        val data = chat.intent.getParcelableExtra<AIChatBundleData>("ai_chat_data")!!
        assertEquals("证件照", data.fromTitle)
        assertTrue(chatIn(chat).fromModifyImg)
    }

    /**
     * In a template's image chat the user adds a photo and a request; it goes as an edit task with the photo, in the repair
     * model; its progress and the result picture arrive over the WebSocket and the picture shows, with no dialog left up.
     */
    @Test
    fun anEditRequestWithAPhotoEndsInItsPicture() {
        val (page, grid) = photoEditPage()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val chat = AppRun.follow(page).also { closeGuides(it) } as FragmentActivity
        val fragment = chatIn(chat)
        AppRun.idle(500)
        assertEquals(REPAIR_MODEL, fragment.modelId)
        // The repair model's parameters: the ratio and resolution row over the input.
        assertEquals("比例：1:1", AppRun.waitFor { fragment.requireView().findViewById<TextView>(R.id.tvInputPImgParamsSize).takeIf { it.isShown }?.text?.toString() })
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fragment.requireView().findViewById<View>(R.id.ivAddFile).tap()
        // The page asks picture or file once, unless the chat takes pictures only.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.llImage)?.tap()
        val pick = generateSequence { shadowOf(chat).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "portrait.png").apply { writeBytes(Media.png(64, 64, "portrait")) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.waitFor { fragment.chatViewModel.getSelectedUrls().takeIf { it.isNotEmpty() } }!!
        fragment.requireView().findViewById<View>(R.id.tvInputDefault).takeIf { it.isShown }?.tap()
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText("把背景换成海边")
        fragment.requireView().findViewById<View>(R.id.ivSendMsg).tap()
        // Once the app holds the task's answer, its wait threshold (the config's draw waiting_show_time, 3 s) passes before the task
        // ends, as with a real edit task: the server's task (steps of 1.5 s) runs on real time, the app's clock only as the test idles.
        AppRun.waitFor(60) { backend.server.store.all("chatmsg").lastOrNull()?.takeIf { rows(fragment).lastOrNull()?.msg_id == it.text("msg_id") } }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val (question, done) = backend.server.store.all("chatmsg").takeLast(2)
        assertTrue(question.text("urls"), question.text("urls").contains("/oss/"))
        AppRun.waitFor(80) { done.takeIf { it["status"] == "complete" } }!!
        val shown = AppRun.waitFor(60) { rows(fragment).lastOrNull()?.takeIf { it.status == "complete" && it.urls?.isNotEmpty() == true } }!!
        assertEquals(done["urls"], shown.urls)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
        val picture = AppRun.waitFor { list.findViewHolderForAdapterPosition(rows(fragment).size - 1)?.itemView?.findViewById<View>(R.id.ivAIChatReceiveDraw)?.takeIf { it.isShown } }
        assertTrue(picture != null)
        assertTrue(ShadowDialog.getShownDialogs().filter { it.isShowing }.toString(), ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /**
     * The photo-edit history lists the user's edit sessions; rename, delete, search by name, and a row reopens its image chat,
     * which shows the session's latest picture with no dialog left up.
     */
    @Test
    fun historyRenameDeleteSearchReopen() {
        val (page, _) = photoEditPage()
        val server = backend.server
        val me = server.store.users.values.first()
        val (first, second) = listOf("证件照", "换背景").map { server.chatSession(me, "", "repair", it, REPAIR_MODEL) }
        val picture = server.image("证件照", 512, 512)
        listOf(true, false).forEach { mine ->
            server.store.add("chatmsg", Rec(me.mid, linkedMapOf("msg_id" to newId("msg"), "ty" to 0, "content" to "证件照", "ct" to now(),
                "fuid" to if (mine) "${me.mid}" else ROBOT, "tuid" to if (mine) ROBOT else "${me.mid}", "seq" to 0,
                "session_id" to first.text("session_id"), "content_type" to if (mine) "common" else "draw", "inner_content_type" to if (mine) "" else "draw", "status" to "complete",
                "urls" to if (mine) emptyList() else listOf(picture), "model_id" to REPAIR_MODEL, "capacities" to emptyList<String>(),
                "draw_content" to if (mine) null else linkedMapOf("url" to picture, "thumb_url" to picture, "width" to 512, "height" to 512))))
        }
        page.findViewById<View>(R.id.tvPImgHistory).tap()
        val history = AppRun.waitFor { page.shown<AIPImgHistoryFragment>()?.takeIf { it.histories.size == 2 } }!!
        fun row(fragment: Fragment, title: String) = AppRun.waitFor {
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvPImgHistory)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        }!!.findViewById<View>(R.id.containerContent)
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(history, title).longPress()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).tap()
        }

        action("证件照", R.id.tvModify)
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.etName).setText("我的证件照") }.findViewById<View>(R.id.tvOK).tap()
        assertEquals("我的证件照", AppRun.waitFor { first.text("title").takeIf { it == "我的证件照" } })
        action("换背景", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        AppRun.waitFor { history.historyDrawAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(server.store.all("repair").none { it === second })

        history.requireView().findViewById<View>(R.id.containerPImgSearch).tap()
        val search = AppRun.waitFor { page.shown<AIPImgHistorySearchFragment>() }!!
        search.requireView().findViewById<EditText>(R.id.etPImgSearch).apply { setText("证件") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitFor { search.histories.singleOrNull() }!!
        AppRun.idle(500)
        row(search, "我的证件照").tap()
        val chat = chatIn(AppRun.follow(page).also { closeGuides(it) })
        assertTrue(chat.fromModifyImg)
        assertEquals(first.text("session_id"), chat.sessionId)
        val answer = AppRun.waitFor { rows(chat).takeIf { it.size == 2 } }!!.last()
        assertEquals(listOf(picture), answer.urls)
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvChat)
        assertTrue(AppRun.waitFor { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ivAIChatReceiveDraw)?.takeIf { it.isShown } } != null)
        assertTrue(ShadowDialog.getShownDialogs().filter { it.isShowing }.toString(), ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** A history longer than one page (30): scrolled to its end, it loads the last page under the first and keeps every row. */
    @Test
    fun historyLoadsItsLastPageUnderTheFirst() {
        val (page, _) = photoEditPage()
        val me = backend.server.store.users.values.first()
        repeat(35) { backend.server.chatSession(me, "", "repair", "修图$it", REPAIR_MODEL) }
        page.findViewById<View>(R.id.tvPImgHistory).tap()
        val history = AppRun.waitFor { page.shown<AIPImgHistoryFragment>()?.takeIf { it.histories.size == 30 } }!!
        AppRun.idle(500)
        history.requireView().findViewById<RecyclerView>(R.id.rvPImgHistory).scrollBy(0, 100000)
        AppRun.waitFor { history.historyDrawAdapter.getItems().size.takeIf { it > 30 } }
        assertEquals(35, history.historyDrawAdapter.getItems().size)
    }
}
