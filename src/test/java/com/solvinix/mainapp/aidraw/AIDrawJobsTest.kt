package com.solvinix.mainapp.aidraw

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.DataContext
import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.AppRun.search
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aidraw.data.AIDrawApi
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
import com.solvinix.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity
import com.solvinix.mainapp.aivideo.presentation.create.AIVideoCreateFragment
import android.webkit.WebView
import com.solvinix.mainapp.subscription.SubscriptionCenterActivity
import com.solvinix.mainapp.subscription.rights.VipRightsFragment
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
import standin.backend.Rec
import java.io.File
import standin.backend.BackendRule

/** The draw jobs from the program's start, by touch, against the backend stand-in. */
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

    private fun AIDrawNewFragment.view(id: Int): View = requireView().findViewById(id)

    private fun AIDrawNewFragment.shown(): List<DrawMessage> = drawAdapter.getItems().filterIsInstance<DrawMessage>()

    private fun AIDrawNewFragment.finished(): DrawMessage? = shown().lastOrNull { !it.is_user_message && it.status == 3 }

    private fun AIDrawNewFragment.draw(prompt: String) {
        requireView().findViewById<EditText>(R.id.etInputMsg).setText(prompt)
        AppRun.idle(600)
        view(R.id.btnDraw).tap()
    }

    /** A finished drawing of the signed-in user, made through the app's draw repository. */
    private fun drawn(prompt: String) {
        AIDrawRepository(RetrofitHelp(DataContext.baseApiUrl()).create(AIDrawApi::class.java))
            .drawImg(AIDrawImgPostRequest(input_text = prompt)).blockingFirst()
        AppRun.waitFor { store.all("work").takeIf { it.isNotEmpty() } }!!
    }

    private fun View.withText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /** Text to image: an empty prompt sends nothing; a prompt tip fills the prompt with its text; the prompt library opens with its prompts and a
     *  picked one joins the prompt (已选's 清空 takes it out again); the enlarged editor (放大) holds the prompt and
     *  sends its edited text; the drawing's pictures arrive in the list, its 重绘 draws four new ones, and V2 draws
     *  again once 强变 is picked in its popup. */
    @Test
    fun textToImage() {
        AppRun.startAtHome() // home loads the prompt library the studio shows
        AppRun.signIn(backend, "13800000071")
        val studio = AppRun.drawStudio()
        studio.view(R.id.btnDraw).tap()
        assertTrue(store.all("drawmsg").isEmpty())
        AppRun.waitFor { studio.view(R.id.cardPromptTip).find(R.id.ivAIDrawTipCover) }!!.tap()
        val input = studio.requireView().findViewById<EditText>(R.id.etInputMsg)
        assertEquals("月光下的小猫蜷在窗台上，蓝色月光，柔焦", input.text.toString())
        input.setText("")
        AppRun.idle(600)

        studio.view(R.id.btnPrompt).tap()
        val library = studio.view(R.id.cardPrompt)
        AppRun.waitFor { library.findViewById<View>(R.id.loadingPrompt).takeIf { !it.isShown } }!!
        generateSequence(AppRun.waitFor { library.withText("水彩") }) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
        AppRun.waitFor { input.text.toString().takeIf { it.contains("水彩") } }!!
        studio.view(R.id.tvPromptSelectedNum).tap()
        studio.view(R.id.tvPromptSelectedClear).tap()
        assertTrue(!input.text.contains("水彩"))
        generateSequence(AppRun.waitFor { library.withText("油画") }) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
        AppRun.waitFor { input.text.toString().takeIf { it.contains("油画") } }!!
        studio.view(R.id.maskTopArea).tap()

        input.append("月光下的小猫\n湖面\n远山\n星空")
        AppRun.idle(600)
        studio.view(R.id.ivZoomInput).tap()
        val zoom = studio.view(R.id.cardZoomInput)
        val editor = zoom.findViewById<EditText>(R.id.etInputDialogMsg)
        assertEquals(input.text.toString(), editor.text.toString())
        editor.append("，水墨")
        AppRun.idle(600)
        zoom.findViewById<View>(R.id.btnInputDialogDraw).tap()
        val done = AppRun.waitFor { studio.finished() }!!
        assertEquals(4, done.content!!.urls.size)
        assertTrue(store.all("drawmsg").first { it["is_user_message"] == true }.text("content").let { it.contains("油画") && it.contains("星空，水墨") })
        AppRun.waitFor { studio.lastRow(R.id.ivSingImg) }!!
        studio.tapButton("重绘")
        val again = AppRun.waitFor { studio.finished()?.takeIf { it.parent_message_id == done.message_id } }!!
        assertEquals(4, again.content!!.urls.size)
        studio.tapButton("V2")
        shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<View>(R.id.tvChangeStrong).tap()
        AppRun.waitFor { studio.finished()?.takeIf { it.parent_message_id == again.message_id } }!!
    }

    /** The view [id] of the list's last row, once it is scrolled into view and shown. */
    private fun AIDrawNewFragment.lastRow(id: Int): View? {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvDraw)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppRun.idle()
        return rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)?.itemView?.find(id)
    }

    /** Taps the button [name] under the latest result (the list shows its last rows first). */
    private fun AIDrawNewFragment.tapButton(name: String) {
        AppRun.idle(600)
        val rv = requireView().findViewById<RecyclerView>(R.id.rvDraw)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppRun.idle()
        generateSequence(AppRun.waitFor { rv.withText(name) }) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
    }

    /** Picks the draw type [name] in the studio's type dialog. */
    private fun AIDrawNewFragment.chooseType(name: String) {
        AppRun.idle(600)
        view(R.id.containerLeftTop).tap()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDrawType)
        AppRun.waitFor { (0 until types.childCount).map { types.getChildAt(it) }.firstOrNull { it.withText(name) != null } }!!.tap()
        AppRun.idle()
    }

    /** Picks a gallery picture through the studio's photo button (the ACTION_PICK result) and waits for its upload. */
    private fun AIDrawNewFragment.pickPhoto(name: String) {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.idle(600)
        listOf(R.id.btnPhotos, R.id.btnPhotosSelectedRight).map { view(it) }.first { it.isShown }.tap()
        val activity = requireActivity()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "$name.png").apply { writeBytes(Media.png(64, 48, name)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(AppRun.app).nextStartedActivity // the gallery has answered
        AppRun.waitFor { drawViewModel.takeIf { it.getSelectedImgSize() > 0 && it.isAllUploadSuc() } }!!
    }

    private fun userMessage(type: String) = AppRun.waitFor { store.all("drawmsg").firstOrNull { it.text("draw_type") == type && it["is_user_message"] == true } }

    /** Image to image: 图生图 from the type dialog refuses to draw without a picture; a gallery picture, quoted whole, is uploaded and drawn;
     *  分享 of its enlarged picture shows the draw share card with the prompt and that picture. */
    @Test
    fun imageToImage() {
        startSignedIn("13800000072")
        val studio = AppRun.drawStudio()
        studio.chooseType("图生图")
        studio.draw("把它画成油画")
        assertEquals("图生图至少选择1张图片", ShadowToast.getTextOfLatestToast())

        studio.pickPhoto("photo")
        AppRun.waitFor { studio.view(R.id.cardSelected).find(R.id.ivAIDrawSelectedImg) }!!.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnQuote).tap()

        studio.draw("把它画成油画")
        assertTrue(userMessage("ImgToImg")!!.text("content").contains("/oss/"))
        AppRun.waitFor { studio.finished() }!!
        studio.tapButton("U1")
        AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        studio.tapButton("分享")
        val card = AppRun.waitFor { ShadowDialog.getLatestDialog() as? AIDrawShareDialog }!!
        assertEquals("把它画成油画", card.findViewById<TextView>(R.id.tvAIDrawSharePromptText).text.toString())
        assertTrue(card.findViewById<View>(R.id.cardAIDrawSharePromptImgList).isShown)
    }

    /** Blend (合成图) needs two pictures and sends both to aimoss/draw/blend; describe (图生文) sends one picture and shows the descriptions. */
    @Test
    fun blendAndDescribe() {
        startSignedIn("13800000075")
        val blend = AppRun.drawStudio()
        blend.chooseType("合成图")
        blend.pickPhoto("first")
        blend.view(R.id.btnDraw).tap()
        assertEquals("合成图至少选择2张图片", ShadowToast.getTextOfLatestToast())
        blend.pickPhoto("second")
        AppRun.idle(600)
        blend.view(R.id.btnDraw).tap()
        assertEquals(2, ((userMessage("BlendImg")!!["content"] as Map<*, *>)["urls"] as List<*>).size)
        AppRun.waitFor { blend.finished() }!!

        val describe = AppRun.drawStudio()
        describe.chooseType("图生文")
        describe.pickPhoto("third")
        describe.view(R.id.btnDraw).tap()
        userMessage("ImgToText")!!
        val done = AppRun.waitFor { describe.finished()?.takeIf { it.draw_type == "ImgToText" } }!!
        assertEquals(4, done.content!!.descs.size)
        AppRun.waitFor { describe.lastRow(R.id.tvDrawDesc) }!!
    }

    /** On an enlarged picture: the public switch reaches square/switch/draw, 收藏 favours it and leaves it
     *  public, 分享 opens the share sheet, 生成视频 opens video creation with it as first frame. */
    @Test
    fun publicShareAndVideo() {
        AppRun.startAtHome() // home preloads the video models' params the video page reads
        AppRun.signIn(backend, "13800000077")
        val studio = AppRun.drawStudio()
        studio.draw("森林里的木屋")
        AppRun.waitFor { studio.finished() }!!
        studio.tapButton("U1")
        val big = AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.idle(600)
        AppRun.waitFor { rv.findViewWithTag<View>(rv.adapter!!.itemCount - 1)?.takeIf { it.isShown } }!!
            .findViewById<View>(R.id.switcherAIDrawPublic).tap()
        val work = AppRun.waitFor { store.all("work").firstOrNull { it.text("message_id") == big.message_id && it["sync_square"] == true } }!!

        studio.tapButton("收藏")
        AppRun.waitFor { work["favorite"].takeIf { it == true } }!!
        AppRun.idle(1000)
        assertEquals(true, work["sync_square"])
        studio.tapButton("分享")
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it is AIDrawShareDialog && it.isShowing } }!!.dismiss()
        studio.tapButton("生成视频")
        val video = AppRun.follow(studio.requireActivity()) as FragmentActivity
        val create = AppRun.waitFor { video.shown<AIVideoCreateFragment>() }!!
        assertEquals(big.content!!.urls[0].thumb_url, AppRun.waitFor { create.videoViewModel.firstFrameLocalImg }.toString())
    }

    /** Speed-up: while the drawing queue is full a draw waits; after the configured wait its 加速 takes it out of the queue and it finishes in fast mode. */
    @Test
    fun drawSpeedUp() {
        startSignedIn("13800000078")
        store.drawQueueFull = true
        val studio = AppRun.drawStudio()
        studio.draw("星空下的帐篷")
        AppRun.idle(3000)
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.waitFor { rv.find(R.id.tvDrawSpeed) }!!.tap()
        assertEquals(true, AppRun.waitFor { studio.finished() }!!.speed)
    }

    /** Local redraw: a big picture's 局部重绘 opens the painter; the painted mask goes back and is redrawn. */
    @Test
    fun localRedraw() {
        startSignedIn("13800000074")
        val studio = AppRun.drawStudio()
        studio.draw("雪山下的湖泊")
        AppRun.waitFor { studio.finished() }!!
        studio.tapButton("U1")
        val big = AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        studio.tapButton("局部重绘")
        val painter = AppRun.follow(studio.requireActivity()) as AIDrawImgLocalReDrawActivity
        val mosaic = painter.findViewById<DrawingView>(R.id.viewMosaic)
        AppRun.waitFor {
            val at = IntArray(2).also { mosaic.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
                MotionEvent.obtain(0, 0, a, at[0] + 20f + 30 * i, at[1] + 20f + 30 * i, 0).also { mosaic.rootView.dispatchTouchEvent(it) }.recycle()
            }
            painter.findViewById<View>(R.id.ivLast).takeIf { it.visibility == View.VISIBLE }
        }!!
        painter.findViewById<View>(R.id.btnDraw).tap()
        AppRun.waitFor { painter.isFinishing.takeIf { it } }!!
        AppRun.waitFor { studio.finished()?.takeIf { it.parent_message_id == big.message_id } }!!
    }

    /** Draw session history: the MJ-draw tab's history entry lists my drawing sessions; a row is pinned,
     *  renamed, found by search (清除 empties the box; a search that finds nothing shows its word and no rows) and reopened,
     *  another deleted. */
    @Test
    fun drawSessionHistory() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13800000080")
        drawn("海边的灯塔")
        drawn("山顶的日出")
        val (first, second) = store.all("draw").let { it[0] to it[1] }
        // Robolectric draws no frames, so the tab bar's centring scroll ends only when a frame's computeScroll runs
        home.findViewById<HorizontalScrollView>(R.id.hsvNewHomeTabBar).computeScroll()
        home.findViewById<LinearLayout>(R.id.llNewHomeTabs).getChildAt(4).tap() // the MJ-draw tab
        AppRun.waitFor { home.window.decorView.find(R.id.containerAIMJDrawHistoryNew) }!!.tap()
        val history = AppRun.waitFor { home.shown<AIDrawHistoryListFragment>()?.takeIf { it.historyDrawAdapter.getItems().size == 2 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvDrawHistory)
        fun row(title: String) = AppRun.waitFor { list.withText(title) }!!.let { t -> generateSequence(t) { it.parent as? View }.first { it.id == R.id.containerContent } }
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(title).performLongClick()
            shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<View>(id).tap()
            AppRun.idle()
        }

        action("海边的灯塔", R.id.tvTop)
        AppRun.waitFor { first["is_stick"].takeIf { it == true } }!!
        action("海边的灯塔", R.id.tvModify)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etName).setText("灯塔")
        rename.findViewById<View>(R.id.tvOK).tap()
        AppRun.waitFor { first.text("title").takeIf { it == "灯塔" } }!!
        action("山顶的日出", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        AppRun.waitFor { history.historyDrawAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(store.all("draw").none { it === second })

        AppRun.idle(500)
        history.requireView().findViewById<View>(R.id.containerSearch).tap()
        val agent = AppRun.follow(home) as FragmentActivity
        val search = AppRun.waitFor { agent.shown<AIDrawHistorySearchFragment>() }!!
        val box = search.requireView().findViewById<EditText>(R.id.etSearch).apply { setText("日出") }
        search.requireView().findViewById<View>(R.id.ivClear).tap()
        assertEquals("", box.text.toString())
        box.search("灯塔")
        val found = search.requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList)
        AppRun.waitFor { found.find(R.id.containerContent) }!!
        box.search("沙漠")
        AppRun.waitFor { search.requireView().findViewById<View>(R.id.containerHistorySearchEmpty).takeIf { it.isShown } }!!
        assertTrue(search.requireView().withText("没有相关绘画") != null && found.find(R.id.containerContent) == null)
        box.search("灯塔")
        AppRun.waitFor { found.find(R.id.containerContent) }!!.tap()
        val studio = AppRun.waitFor { (AppRun.follow(agent) as FragmentActivity).shown<AIDrawNewFragment>() }!!
        assertEquals(first.text("session_id"), studio.fromData.fromSessionId)
        AppRun.waitFor { studio.finished() }!!
        assertEquals(listOf(true, false), studio.shown().map { it.is_user_message }) // the prompt above its pictures
    }

    /** A draw the lingli balance cannot pay (2017) sends no task, opens the buy-lingli tip with the draw's
     *  price and gives the prompt back to the input; the tip's more rights, go-VIP and buy-lingli open the VIP rights
     *  (agent 9), the plans and the lingli shop. */
    @Test
    fun drawWithoutLingliIsRefused() {
        startSignedIn("13800000079")
        val studio = AppRun.drawStudio()
        store.users.values.single { it.phone == "13800000079" }.lingli = 0
        studio.draw("没有灵力的画")
        val input = studio.requireView().findViewById<EditText>(R.id.etInputMsg)
        assertEquals("没有灵力的画", AppRun.waitFor { input.text.toString().takeIf { it.isNotEmpty() } })
        val tip = AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertTrue(tip.window!!.decorView.withText("10") != null)
        assertTrue(store.all("drawmsg").isEmpty())
        tip.findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights).tap()
        assertTrue(AppRun.waitFor { (AppRun.follow(studio.requireActivity()) as FragmentActivity).shown<VipRightsFragment>() } != null)
        AppRun.idle(500)
        tip.findViewById<View>(R.id.containerFreeVipBuyLingliBottomGoVipBtn).tap()
        assertTrue(AppRun.follow(studio.requireActivity()) is SubscriptionCenterActivity)
        AppRun.idle(500)
        tip.findViewById<View>(R.id.containerFreeVipBuyLingliBottomGoLingliBtn).tap()
        val shop = AppRun.follow(studio.requireActivity())
        assertTrue(AppRun.waitFor { shop.findViewById<WebView>(R.id.mWebViewLingli)?.let { shadowOf(it).lastLoadedUrl } }!!.startsWith(backend.url + "/h5/lingli_buy"))
    }

    /** Image detail of an enlarged picture (its picture in the studio, drawn 横图 4:3 with Flux, picked in the model
     *  picker, which the U1 button's drawing keeps; its 完成度 slider at the start reads 10): favourite, its 信息 reads Flux, copy the prompt,
     *  the share card's link, and redraw, which sends its parameters again in the studio: the same prompt, a 4:3 picture
     *  (saving as a non-VIP: SubscribeTest.downloadUnlockSheetChoices). */
    @Test
    fun detailOfAnEnlargedPicture() {
        AppRun.startAtHome() // home loads the draw settings the studio's sheet shows
        AppRun.signIn(backend, "13800000081")
        val studio = AppRun.drawStudio()
        // The bar's model name (its width is measured from text, which only NATIVE graphics measures)
        studio.requireActivity().findViewById<com.app.base.widget.AppNavigationBar>(R.id.NbDraw).titleArea.performClick()
        val models = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvModels)
        generateSequence(AppRun.waitFor { models.withText("Flux") }) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
        AppRun.idle()
        studio.view(R.id.btnParams).tap()
        generateSequence(AppRun.waitFor { studio.view(R.id.cardParamsNew).withText("横图") }) { it.parent as? View }.first { it.hasOnClickListeners() }.tap()
        // 完成度 (10-100) slid to its start reads 10, the value the sheet keeps for the draw
        val more = studio.view(R.id.cardParamsNew).findViewById<View>(R.id.cardMore)
        val slot = listOf(R.id.tvTitle0, R.id.tvTitle1).indexOfFirst { more.findViewById<TextView>(it).text.toString() == "完成度" }
        val stop = more.findViewById<SeekBar>(listOf(R.id.seekBar0, R.id.seekBar1)[slot])
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { a ->
            MotionEvent.obtain(0, 0, a, -10f, stop.height / 2f, 0).also { stop.dispatchTouchEvent(it) }.recycle()
        }
        assertEquals("10.0", more.findViewById<TextView>(listOf(R.id.tvCurProgress0, R.id.tvCurProgress1)[slot]).text.toString())
        studio.draw("湖边的小船")
        AppRun.waitFor { studio.finished() }!!
        studio.tapButton("U1")
        val big = AppRun.waitFor { studio.finished()?.takeIf { it.message_subtype == "robot_bigimg" } }!!
        val rv = studio.requireView().findViewById<RecyclerView>(R.id.rvDraw)
        AppRun.idle(600)
        AppRun.waitFor { rv.findViewWithTag<View>(big.message_id)?.takeIf { it.isShown } }!!.tap()
        val detail = AppRun.follow(studio.requireActivity()) as AIDrawImageDetailActivity
        AppRun.idle(600)
        detail.findViewById<View>(R.id.ivFavorite).tap()
        AppRun.waitFor { store.all("work").firstOrNull { it.text("message_id") == big.message_id && it["favorite"] == true } }!!
        detail.findViewById<View>(R.id.ivInformation).tap()
        assertEquals("Flux", detail.findViewById<TextView>(R.id.tvModel).text.toString())
        detail.findViewById<View>(R.id.tvCopyTips).tap()
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("湖边的小船", clip.getItemAt(0).text.toString())
        AppRun.idle(600)
        detail.findViewById<View>(R.id.ivAllShare).tap()
        (ShadowDialog.getLatestDialog() as AIDrawShareDialog).findViewById<View>(R.id.tvAIDrawShareLink).tap()
        val link = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link.contains("/h5/share?img="))
        ShadowDialog.getLatestDialog().dismiss()

        detail.findViewById<View>(R.id.ivInformation).tap()
        detail.findViewById<View>(R.id.tvReCreate).tap()
        val again = AppRun.waitFor { (AppRun.follow(detail) as FragmentActivity).shown<AIDrawNewFragment>() }!!
        val asked = AppRun.waitFor { store.all("drawmsg").filter { it["is_user_message"] == true }.takeIf { it.size == 2 } }!!.last()
        assertEquals("湖边的小船", (asked["content"] as Map<*, *>)["text"])
        val picture = AppRun.waitFor { again.finished() }!!.content!!.urls.first()
        assertEquals(512 to 384, picture.width to picture.height)
    }

    /** My works: Me -> gallery lists the picture; its corner mark favours it; it opens its detail; a long press deletes it. */
    @Test
    fun worksGallery() {
        val me = AppRun.openMe(backend, "13800000076")
        drawn("海边的灯塔")
        me.findViewById<View>(R.id.clPhotos).tap()
        val gallery = AppRun.waitFor { me.shown<AIDrawWorksListFragment>() }!!
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
        AppRun.waitFor { list.find(R.id.ivFavoriteIcon) }!!.tap()
        AppRun.waitFor { store.all("work").firstOrNull { it["favorite"] == true } }!!
        list.find(R.id.ivImage)!!.tap()
        val detail = AppRun.follow(me) as AIDrawImageDetailActivity
        AppRun.waitFor { detail.findViewById<View>(R.id.ivGallery).takeIf { it.isShown } }!!
        detail.finish()
        AppRun.idle()

        val works = store.all("work").size
        list.find(R.id.ivImage)!!.performLongClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<View>().also { confirm.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "删除" }.tap()
        AppRun.waitFor { store.all("work").takeIf { it.size == works - 1 } }!!
    }

    /** My works page by page: a gallery of more than 200 works shows 100, and each time the list reaches its end the next page follows. */
    @Test
    fun worksGalleryPages() {
        val me = AppRun.openMe(backend, "13800000082")
        drawn("海边的灯塔")
        AppRun.idle(500)
        val base = store.all("work").first()
        repeat(250) { n -> store.add("work", Rec(base.mid, LinkedHashMap(base.json).apply { put("id", 1000 + n); put("message_id", "more_$n") })) }
        val total = store.all("work").size
        me.findViewById<View>(R.id.clPhotos).tap()
        val gallery = AppRun.waitFor { me.shown<AIDrawWorksListFragment>() }!!
        val list = gallery.requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
        for (count in listOf(100, 200, total)) {
            assertEquals(count, AppRun.waitFor { gallery.favoriteAdapter.getDataList().size.takeIf { it == count } } ?: gallery.favoriteAdapter.getDataList().size)
            AppRun.idle()
            list.scrollBy(0, 1_000_000)
        }
    }
}
