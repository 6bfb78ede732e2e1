package com.solvinix.mainapp.aidraw

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.DataContext
import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.aidraw.data.AIDrawApi
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawRepository
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.app.base.widget.mosaic.DrawingView
import com.solvinix.mainapp.aidraw.dialog.AIDrawShareDialog
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragment
import com.google.android.material.tabs.TabLayout
import com.solvinix.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity
import com.solvinix.mainapp.aivideo.presentation.create.AIVideoCreateFragment
import com.solvinix.mainapp.home.data.AgentData
import com.app.base.widget.dialog.ShareDialog
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.Media
import java.io.File
import standin.backend.BackendRule

/** The draw jobs of issue 12 from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AIDrawJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val store get() = backend.server.store

    /** Starts the app and logs in on the login page's phone form. */
    private fun startSignedIn(phone: String) {
        AppRun.launch()
        AppRun.signIn(backend, phone)
    }

    /** Opens the draw studio by its route, as the home entries do. */
    private fun studio(data: AIDrawBundleData = AIDrawBundleData()): AIDrawNewFragment {
        val activity = AppRun.open("/app_main/ai_draw", bundleOf("ai_draw_data" to data)) as FragmentActivity
        return AppRun.waitFor { activity.shown<AIDrawNewFragment>() }!!
    }

    private fun AIDrawNewFragment.shown(): List<DrawMessage> = drawAdapter.getItems().filterIsInstance<DrawMessage>()

    private fun AIDrawNewFragment.finished(): DrawMessage? = shown().lastOrNull { !it.is_user_message && it.status == 3 }

    private fun AIDrawNewFragment.draw(prompt: String) {
        requireView().findViewById<EditText>(R.id.etInputMsg).setText(prompt)
        AppRun.idle(600)
        requireView().findViewById<TextView>(R.id.btnDraw).performClick()
    }

    /** A finished drawing of the signed-in user, made through the app's draw repository. */
    private fun drawn(prompt: String) {
        AIDrawRepository(RetrofitHelp(DataContext.baseApiUrl()).create(AIDrawApi::class.java))
            .drawImg(AIDrawImgPostRequest(input_text = prompt)).blockingFirst()
        AppRun.waitFor { store.all("work").takeIf { it.isNotEmpty() } }!!
    }

    private fun View.withText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /** F1 text to image: an empty prompt sends nothing; a prompt is drawn and its pictures arrive in the list. */
    @Test
    fun f1_textToImage() {
        startSignedIn("13800000071")
        val studio = studio()
        studio.requireView().findViewById<TextView>(R.id.btnDraw).performClick()
        AppRun.idle()
        assertTrue(store.all("drawmsg").isEmpty())

        studio.draw("月光下的小猫")
        val done = AppRun.waitFor { studio.finished() }!!
        assertEquals(4, done.content!!.urls.size)
        assertTrue(studio.shown().any { it.is_user_message })
    }

    /** Taps the button [name] under the latest result (the list shows its last rows first). */
    private fun AIDrawNewFragment.tap(name: String) {
        AppRun.idle(600)
        val rv = requireView().findViewById<RecyclerView>(R.id.rvDraw)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppRun.idle()
        generateSequence(AppRun.waitFor { rv.withText(name) }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Picks the draw type [name] in the studio's type dialog. */
    private fun AIDrawNewFragment.chooseType(name: String) {
        AppRun.idle(600)
        requireView().findViewById<View>(R.id.containerLeftTop).performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDrawType)
        AppRun.waitFor { (0 until types.childCount).map { types.getChildAt(it) }.firstOrNull { it.withText(name) != null } }!!.performClick()
        AppRun.idle()
    }

    /** Picks a gallery picture through the studio's photo button (the ACTION_PICK result) and waits for its upload. */
    private fun AIDrawNewFragment.pickPhoto(name: String) {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.idle(600)
        requireView().findViewById<View>(R.id.btnPhotos).performClick()
        val activity = requireActivity()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "$name.png").apply { writeBytes(Media.png(64, 64, name)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(AppRun.app).nextStartedActivity // the gallery has answered
        AppRun.waitFor { drawViewModel.takeIf { it.getSelectedImgSize() > 0 && it.isAllUploadSuc() } }!!
    }

    private fun userMessage(type: String) = AppRun.waitFor { store.all("drawmsg").firstOrNull { it.s("draw_type") == type && it["is_user_message"] == true } }

    /** F2 image to image: 图生图 from the type dialog refuses to draw without a picture; a gallery picture, quoted whole, is uploaded and drawn. */
    @Test
    fun f2_imageToImage() {
        startSignedIn("13800000072")
        val studio = studio()
        studio.chooseType("图生图")
        studio.draw("把它画成油画")
        assertEquals("图生图至少选择1张图片", ShadowToast.getTextOfLatestToast())

        studio.pickPhoto("photo")
        studio.requireView().findViewById<View>(R.id.ivAIDrawSelectedImg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnQuote).performClick()

        studio.draw("把它画成油画")
        assertTrue(userMessage("ImgToImg")!!.s("content").contains("/oss/"))
        AppRun.waitFor { studio.finished() }!!
    }

    /** F2 blend (合成图) needs two pictures and sends both to aimoss/draw/blend; describe (图生文) sends one picture and shows the descriptions. */
    @Test
    fun f2_blendAndDescribe() {
        startSignedIn("13800000075")
        val blend = studio()
        blend.chooseType("合成图")
        blend.pickPhoto("first")
        blend.requireView().findViewById<TextView>(R.id.btnDraw).performClick()
        assertEquals("合成图至少选择2张图片", ShadowToast.getTextOfLatestToast())
        blend.pickPhoto("second")
        AppRun.idle(600)
        blend.requireView().findViewById<TextView>(R.id.btnDraw).performClick()
        assertEquals(2, ((userMessage("BlendImg")!!["content"] as Map<*, *>)["urls"] as List<*>).size)
        AppRun.waitFor { blend.finished() }!!

        val describe = studio()
        describe.chooseType("图生文")
        describe.pickPhoto("third")
        describe.requireView().findViewById<TextView>(R.id.btnDraw).performClick()
        userMessage("ImgToText")!!
        val done = AppRun.waitFor { describe.finished()?.takeIf { it.draw_type == "ImgToText" } }!!
        assertEquals(4, done.content!!.descs.size)
    }

    /** F3 act on results: the U1 button under a finished drawing enlarges that picture as a new drawing. */
    @Test
    fun f3_followUpButton() {
        startSignedIn("13800000073")
        val studio = studio()
        studio.draw("雨后的城市街道")
        AppRun.waitFor { studio.finished() }!!
        studio.tap("U1")
        AppRun.waitFor { store.all("drawmsg").firstOrNull { it.s("message_subtype") == "robot_bigimg" && it["status"] == 3 } }!!
        AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
    }

    /** F3 on an enlarged picture: the public switch reaches square/switch/draw, 收藏 favours it, 分享 opens the share sheet, 生成视频 opens video creation with it as first frame. */
    @Test
    fun f3_publicShareAndVideo() {
        AppRun.startAtHome() // home preloads the video models' params the video page reads
        AppRun.signIn(backend, "13800000077")
        val studio = studio()
        studio.draw("森林里的木屋")
        AppRun.waitFor { studio.finished() }!!
        studio.tap("U1")
        val big = AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.waitFor { rv.findViewWithTag<View>(rv.adapter!!.itemCount - 1)?.takeIf { it.isShown } }!!
            .findViewById<View>(R.id.switcherAIDrawPublic).performClick()
        AppRun.waitFor { store.all("work").firstOrNull { it.s("message_id") == big.message_id && it["sync_square"] == true } }!!

        studio.tap("收藏")
        AppRun.waitFor { store.all("work").firstOrNull { it.s("message_id") == big.message_id && it["favorite"] == true } }!!
        studio.tap("分享")
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it is ShareDialog && it.isShowing } }!!.dismiss()
        studio.tap("生成视频")
        val video = AppRun.follow(studio.requireActivity()) as FragmentActivity
        val create = AppRun.waitFor { video.shown<AIVideoCreateFragment>() }!!
        assertEquals(big.content!!.urls[0].thumb_url, AppRun.waitFor { create.videoViewModel.firstFrameLocalImg }.toString())
    }

    /** F3 speed-up: while the drawing queue is full a draw waits; after the configured wait its 加速 takes it out of the queue and it finishes in fast mode. */
    @Test
    fun f3_speedUp() {
        startSignedIn("13800000078")
        store.drawQueueFull = true
        val studio = studio()
        studio.draw("星空下的帐篷")
        AppRun.idle(3000)
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.waitFor { rv.findViewById<View>(R.id.tvDrawSpeed)?.takeIf { it.isShown } }!!.performClick()
        assertEquals(true, AppRun.waitFor { studio.finished() }!!.speed)
    }

    /** F4 local redraw: a big picture's 局部重绘 opens the painter; the painted mask goes back and is redrawn. */
    @Test
    fun f4_localRedraw() {
        startSignedIn("13800000074")
        val studio = studio()
        studio.draw("雪山下的湖泊")
        AppRun.waitFor { studio.finished() }!!
        studio.tap("U1")
        AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        studio.tap("局部重绘")
        val painter = AppRun.follow(studio.requireActivity()) as AIDrawImgLocalReDrawActivity
        val mosaic = painter.findViewById<DrawingView>(R.id.viewMosaic)
        AppRun.waitFor {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
                mosaic.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 20f + 30 * i, 20f + 30 * i, 0))
            }
            painter.findViewById<View>(R.id.ivLast).takeIf { it.visibility == View.VISIBLE }
        }!!
        painter.findViewById<View>(R.id.btnDraw).performClick()
        AppRun.waitFor { painter.isFinishing.takeIf { it } }!!
        AppRun.waitFor { studio.finished()?.takeIf { it.content?.text.orEmpty().endsWith("(inpaint)") } }!!
    }

    /** F5 draw session history: the legacy home's drawer lists my drawing sessions; a row is pinned, renamed, found by search and reopened, another deleted. */
    @Test
    fun f5_sessionHistory() {
        startSignedIn("13800000080")
        drawn("海边的灯塔")
        drawn("山顶的日出")
        val (first, second) = store.all("draw").let { it[0] to it[1] }
        val home = AppRun.open("/app_main/home") as FragmentActivity
        AppRun.waitFor { home.findViewById<View>(R.id.btnOpenLeftDraw) }!!.performClick()
        AppRun.waitFor { home.findViewById<TabLayout>(R.id.tabLayoutDrawerTitle) }!!.getTabAt(1)!!.view.performClick()
        val history = AppRun.waitFor { home.shown<AIDrawHistoryListFragment>()?.takeIf { it.historyDrawAdapter.getItems().size == 2 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvDrawHistory)
        fun row(title: String) = list.holderAt(history.historyDrawAdapter.getItems().indexOfFirst { it.title == title })
            .itemView.findViewById<View>(R.id.containerContent)
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(title).performLongClick()
            shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
            AppRun.idle()
        }

        action("海边的灯塔", R.id.tvTop)
        AppRun.waitFor { first["is_stick"].takeIf { it == true } }!!
        action("海边的灯塔", R.id.tvModify)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etName).setText("灯塔")
        rename.findViewById<View>(R.id.tvOK).performClick()
        AppRun.waitFor { first.s("title").takeIf { it == "灯塔" } }!!
        action("山顶的日出", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        AppRun.waitFor { history.historyDrawAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(store.all("draw").none { it === second })

        AppRun.idle(500)
        history.requireView().findViewById<View>(R.id.containerSearch).performClick()
        val agent = AppRun.follow(home) as FragmentActivity
        val search = AppRun.waitFor { agent.shown<AIDrawHistorySearchFragment>() }!!
        search.requireView().findViewById<EditText>(R.id.etSearch).apply { setText("灯塔") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = search.requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList)
        AppRun.waitFor { found.findViewById<View>(R.id.containerContent) }!!.performClick()
        val studio = AppRun.waitFor { (AppRun.follow(agent) as FragmentActivity).shown<AIDrawNewFragment>() }!!
        assertEquals(first.s("session_id"), studio.fromData.fromSessionId)
        AppRun.waitFor { studio.finished() }!!
    }

    /** A draw the lingli balance cannot pay (2017) sends no task, opens the buy-lingli tip and gives the prompt back to the input. */
    @Test
    fun drawWithoutLingliIsRefused() {
        startSignedIn("13800000079")
        val studio = studio()
        store.users.values.single { it.phone == "13800000079" }.lingli = 0
        studio.draw("没有灵力的画")
        val input = studio.requireView().findViewById<EditText>(R.id.etInputMsg)
        assertEquals("没有灵力的画", AppRun.waitFor { input.text.toString().takeIf { it.isNotEmpty() } })
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertTrue(store.all("drawmsg").isEmpty())
    }

    /** F7 from a studio result: its picture opens the detail; redraw sends its parameters again in the studio (saving as a non-VIP: SubscribeTest.downloadUnlockSheetChoices). */
    @Test
    fun f7_redrawFromAResult() {
        startSignedIn("13800000081")
        val studio = studio()
        studio.draw("湖边的小船")
        val done = AppRun.waitFor { studio.finished() }!!
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.idle(600)
        AppRun.waitFor { rv.findViewWithTag<View>(done.message_id) }!!.performClick()
        val detail = AppRun.follow(studio.requireActivity()) as AIDrawImageDetailActivity
        AppRun.idle(600)
        detail.findViewById<View>(R.id.ivInformation).performClick()
        detail.findViewById<View>(R.id.tvReCreate).performClick()
        val again = AppRun.waitFor { (AppRun.follow(detail) as FragmentActivity).shown<AIDrawNewFragment>() }!!
        AppRun.waitFor { store.all("drawmsg").filter { it["is_user_message"] == true }.takeIf { it.size == 2 } }!!
        AppRun.waitFor { again.finished() }!!
    }

    /** F6 my works, F7 image detail: Me -> gallery lists the picture; its detail favours it, copies its prompt, its share card copies the link; a long press deletes it. */
    @Test
    fun f6_f7_worksGalleryAndDetail() {
        startSignedIn("13800000076")
        drawn("海边的灯塔")
        val me = AppRun.open("/app_main/agent", bundleOf("ai_agent_data" to AgentData(1))) as FragmentActivity
        AppRun.waitFor { me.findViewById<View>(R.id.clPhotos) }!!.performClick()
        val gallery = AppRun.waitFor { me.shown<AIDrawWorksListFragment>() }!!
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
        AppRun.waitFor { list.findViewById<View>(R.id.ivImage) }!!.performClick()

        val detail = AppRun.follow(me) as AIDrawImageDetailActivity
        detail.findViewById<View>(R.id.ivFavorite).performClick()
        AppRun.waitFor { store.all("work").firstOrNull { it["favorite"] == true } }!!
        detail.findViewById<View>(R.id.ivInformation).performClick()
        AppRun.idle()
        detail.findViewById<View>(R.id.tvCopyTips).performClick()
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("海边的灯塔", clip.getItemAt(0).text.toString())
        AppRun.idle(600)
        detail.findViewById<View>(R.id.ivAllShare).performClick()
        (ShadowDialog.getLatestDialog() as AIDrawShareDialog).findViewById<View>(R.id.tvAIDrawShareLink).performClick()
        val link = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link.contains("/h5/share?img="))

        detail.finish()
        AppRun.idle()
        val works = store.all("work").size
        list.findViewById<View>(R.id.ivImage).performLongClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<View>().also { confirm.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "删除" }.performClick()
        AppRun.waitFor { store.all("work").takeIf { it.size == works - 1 } }!!
    }
}
