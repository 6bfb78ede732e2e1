package com.solvinix.mainapp.aivideo

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.app.base.player.ui.VideoPlayerActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoNorItemData
import com.solvinix.mainapp.aivideo.presentation.AIVideoMyListFragment
import com.solvinix.mainapp.aivideo.presentation.list.AIVideoDiscoverFragment
import com.solvinix.mainapp.aivideo.presentation.list.AIVideoSearchFragment
import com.solvinix.mainapp.aivideo.player.AIVideoPlayerDialogActivity
import com.solvinix.mainapp.aivideo.presentation.create.AIVideoCreateActivity
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.backend.Media
import java.io.ByteArrayOutputStream
import java.io.File
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.obj
import xyz.doikki.videoplayer.player.VideoView

/** The AI video jobs and the video player, from the program's start by touch, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AIVideoJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** The videos play (Robolectric's media player knows their length). */
    @org.junit.Before
    fun videosPlay() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }

    /** The player view in [container] once it plays. */
    private fun playing(container: ViewGroup) =
        AppRun.waitFor { container.children.filterIsInstance<VideoView>().firstOrNull { it.currentPlayState == VideoView.STATE_PLAYING } }!!

    /** The templates page lists video/tmps/page; a template opens the dialog player, whose
     *  "make the same", once the video plays, opens create with the template's prompt. */
    @Test
    fun templatesAndMakeTheSame() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000143")
        val page = AppRun.open("/app_main/ai_video_creativity")
        val list = page.findViewById<RecyclerView>(R.id.rvAIViewCreativityHome)
        AppRun.waitFor { list.findViewHolderForAdapterPosition(0) }
        AppRun.idle(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val player = AppRun.follow(page)
        assertTrue(player is AIVideoPlayerDialogActivity)
        playing(player.findViewById(R.id.player_container))
        player.findViewById<View>(R.id.tvVideoPlayerDialogSame).tap()
        val create = AppRun.follow(player)
        assertTrue(create is AIVideoCreateActivity)
        AppRun.idle(500)
        assertEquals("海浪拍打礁石", create.findViewById<EditText>(R.id.etInputMsgVideoList).text.toString())
    }

    /** The hub's create button opens create, which offers no send button for an empty
     *  prompt; a prompt is sent (video/create), "mine" shows the video until the socket reports it done;
     *  its cover opens the detail with the prompt, whose public switch publishes it; copy prompt. */
    @Test
    fun createThenMyVideosThenDetail() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000144")
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        hub.findViewById<View>(R.id.ivAIVideoCreate).tap()
        val create = AppRun.follow(hub)
        val send = create.findViewById<View>(R.id.btnSendVideoList)
        assertFalse(send.isShown)
        create.findViewById<EditText>(R.id.etInputMsgVideoList).setText("小狗在草地上奔跑")
        AppRun.idle(600)
        send.tap()
        val video = AppRun.waitFor { backend.server.store.all("video").firstOrNull() }!!
        assertEquals("小狗在草地上奔跑", video.text("prompt"))

        val mine = AppRun.waitFor { hub.shown<AIVideoMyListFragment>() }!!
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rvAIVideoList)
        AppRun.waitFor { mine.listAdapter.getItems().filterIsInstance<AIVideoItemData>().firstOrNull { it.status == 1 } }!!
        AppRun.idle(600)
        list.row(R.id.ivVideoItemImg).tap()
        val detail = AppRun.follow(hub)
        assertEquals("小狗在草地上奔跑", detail.findViewById<TextView>(R.id.tvVideoDetailPrompt).text.toString())
        detail.findViewById<CompoundButton>(R.id.switcherPublic).tap()
        AppRun.waitFor { video["sync_square"].takeIf { it == true } }
        assertEquals(true, video["sync_square"])
        detail.findViewById<View>(R.id.ivVideoDetailCopyPrompt).tap()
        assertEquals("小狗在草地上奔跑", AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // 我的's back arrow (its page is the hub's, nothing stacked over it) closes the video screen
        detail.finish()
        mine.requireView().findViewById<ViewGroup>(R.id.NbVideoMyList).getChildAt(0).tap()
        assertTrue(hub.isFinishing)
    }

    /** The hub's discover tab lists the public square; a public video's detail makes the same
     *  (create with its prompt); search finds a public video by a word of its prompt, and an empty box finds nothing. */
    @Test
    fun discoverAndSearch() {
        AppRun.launch()
        listOf("雪山日出", "海边日落").forEach { p ->
            backend.server.store.add("video", Rec(1, obj("video_id" to p, "prompt" to p, "status" to 1, "sync_square" to true, "updated_at" to "2024-06-01 10:00:00",
                "video_url" to "${backend.server.url}/files/$p.avi", "thumbnail_url" to "", "width" to 160, "height" to 90)))
        }
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        // after a create in this process the hub reopens on "mine" (the create event is sticky): tap "discover"
        hub.findViewById<TabLayout>(R.id.tabLayoutAIVideoNew).getTabAt(0)!!.view.tap()
        val discover = AppRun.waitFor { hub.shown<AIVideoDiscoverFragment>() }!!
        assertEquals(2, AppRun.waitFor { discover.videoNorListAdapter.getItems().size.takeIf { it == 2 } })
        AppRun.idle(600)
        discover.requireView().findViewById<RecyclerView>(R.id.rvVideoNorList).row(R.id.ivVideoNorItemImg).tap()
        val detail = AppRun.follow(hub)
        val prompt = detail.findViewById<TextView>(R.id.tvVideoDetailPrompt).text.toString()
        AppRun.idle(500)
        detail.findViewById<View>(R.id.btnVideoDetailCreateSame).tap()
        val same = AppRun.follow(detail).also { AppRun.idle(500) }
        assertEquals(prompt, same.findViewById<EditText>(R.id.etInputMsgVideoList).text.toString())
        same.finish()
        detail.finish()
        AppRun.idle()

        hub.findViewById<View>(R.id.ivSearchAIVideoHome).tap()
        AppRun.idle()
        val search = hub.shown<AIVideoSearchFragment>()!!
        val box = search.requireView().findViewById<EditText>(R.id.etAIVideoSearchSearch)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // an empty box asks for a word and lists nothing
        AppRun.idle(1500)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertTrue(search.videoNorListAdapter.getItems().isEmpty())
        box.setText("日落")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = AppRun.waitFor { search.videoNorListAdapter.getItems().takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("海边日落"), found.map { (it as AIVideoNorItemData).video.prompt })
    }

    /** The player route (Nav.openPlayer) plays the given URL under its title; once it plays, the bar's
     *  more button offers 保存至相册, which saves the video to the album. */
    @Test
    fun playVideo() {
        AppRun.launch()
        val url = "${backend.server.url}/files/idea_0.avi"
        val player = AppRun.open("/app_player/player", bundleOf("player_video_url" to url, "player_video_thumb_url" to "", "player_video_title" to "海浪"))
        assertTrue(player is VideoPlayerActivity)
        val bar = player.findViewById<ViewGroup>(R.id.anbPlayer)
        assertTrue(bar.texts().contains("海浪"))
        playing(player.findViewById(R.id.player_container))

        val album = ByteArrayOutputStream() // the media store has no provider under Robolectric: the test takes the saved video
        shadowOf(AppRun.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), album)
        AppRun.waitFor { bar.clickables().maxByOrNull { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] }?.takeIf { it.isEnabled } }!!.tap()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        AppRun.waitFor { ArrayList<View>().also { menu.findViewsWithText(it, "保存至相册", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }!!.tap()
        assertEquals("已保存到相册", AppRun.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "开始下载" } })
        assertEquals("RIFF", String(album.toByteArray(), 0, 4))
    }

    /** The views under this one that take taps and show. */
    private fun View.clickables(): List<View> =
        (if (isShown && hasOnClickListeners()) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.children?.flatMap { it.clickables() }?.toList() ?: emptyList())

    private fun createPage(phone: String): Activity {
        AppRun.launch()
        AppRun.signIn(backend, phone)
        // the frames and the reference list's add button open the gallery once storage may be read
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hub = AppRun.open("/app_main/ai_video")
        hub.findViewById<View>(R.id.ivAIVideoCreate).tap()
        return AppRun.follow(hub).also { AppRun.idle(500) }
    }

    private fun Activity.send(prompt: String): Rec {
        val made = backend.server.store.all("video").size
        findViewById<EditText>(R.id.etInputMsgVideoList).append(prompt)
        AppRun.idle(600)
        findViewById<View>(R.id.btnSendVideoList).tap()
        return AppRun.waitFor { backend.server.store.all("video").getOrNull(made) }!!
    }

    /** Image to video: the model sheet switches to MJ Video; a gallery picture becomes the first frame
     *  (uploaded to storage; a tap on it opens its preview) and fast mode is on when the video is asked for. */
    @Test
    fun firstFrameModelAndFastMode() {
        val create = createPage("13800000145")
        create.chooseModel(1)
        create.pickPicture(R.id.containerFirstFrameEntry, "frame.png")
        AppRun.waitFor { create.findViewById<View>(R.id.ivFirstFrameDel).takeIf { it.isShown } }!! // shown once the upload is done
        create.findViewById<View>(R.id.ivFirstFrame).tap()
        assertEquals(AIDrawImageDetailActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component!!.className)
        create.findViewById<CompoundButton>(R.id.switcherInputTopFast).tap()
        val video = create.send("让画面动起来")
        assertEquals("mj_video", video.text("model_group_key"))
        assertTrue(video.text("image_url").startsWith(backend.server.url + "/oss/"))
        assertEquals(true, (video["req"] as Map<*, *>)["fast_model"])
    }

    /** Reference images: MJ Video's "multiple images" tab takes two gallery pictures (the second through
     *  the list's add button); both are uploaded and sent as video_multiple_image, which meets the config's
     *  rule that MJ Video takes a picture. */
    @Test
    fun multipleReferenceImages() {
        AppRun.configure(backend, "video", "must_add_img_models", listOf("mj_video"))
        val create = createPage("13800000149")
        create.chooseModel(1)
        create.findViewById<View>(R.id.tvVideoCreateUploadImgMultiple).tap()
        create.pickPicture(R.id.containerVideoCreateMultipleEntry, "a.png")
        create.pickPicture(R.id.ivAIVideoMultipleImageAdd, "b.png")
        AppRun.idle(1500)
        val video = create.send("两张图里的人握手")
        assertEquals(2, video.text("video_multiple_image").split(",").count { it.contains("/oss/") })
    }

    /** A video the lingli balance cannot pay (2017) is not made; the buy-lingli tip tells its price. */
    @Test
    fun videoWithoutLingliIsRefused() {
        val create = createPage("13800000150")
        backend.server.store.users.values.single { it.phone == "13800000150" }.lingli = 0
        create.findViewById<EditText>(R.id.etInputMsgVideoList).append("没有灵力的视频")
        AppRun.idle(600)
        create.findViewById<View>(R.id.btnSendVideoList).tap()
        val tip = AppRun.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertTrue(tip.window!!.decorView.texts().any { it.contains("30") })
        assertTrue(backend.server.store.all("video").isEmpty())
    }

    private fun Activity.chooseModel(position: Int) {
        findViewById<View>(R.id.containerInputTopModel).tap()
        val models = shadowOf(AppRun.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvVideoModels)
        AppRun.waitFor { models.findViewHolderForAdapterPosition(position) }!!.itemView.tap()
        AppRun.idle(500)
    }

    /** Taps [entry] (which opens the gallery) and answers the gallery with a new picture. */
    private fun Activity.pickPicture(entry: Int, name: String) {
        AppRun.waitFor { window.decorView.find(entry)?.takeIf { it.width > 0 } }!!.tap()
        val photo = File(cacheDir, name).apply { writeBytes(Media.png(64, 64, name)) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.idle(600)
    }

    /** Camera moves and both frames: on the default model (Luma, first and last frame) each picked picture lands in
     *  its own slot and each delete mark clears its own; the camera button opens the moves, and a sideways swipe brings
     *  their second column into view; a tapped move shows as its tag in the prompt and goes with it (movement_prompts),
     *  the first picture as image_url and the last as image_end_url. */
    @Test
    fun cameraMove() {
        val create = createPage("13800000146")
        val (first, firstDel) = create.findViewById<View>(R.id.ivFirstFrame) to create.findViewById<View>(R.id.ivFirstFrameDel)
        val (last, lastDel) = create.findViewById<View>(R.id.ivEndFrame) to create.findViewById<View>(R.id.ivEndFrameDel)
        fun pickFirst() = create.pickPicture(R.id.containerFirstFrameEntry, "first.png").also { AppRun.waitFor { firstDel.takeIf { it.isShown } }!! }
        fun pickLast() = create.pickPicture(R.id.containerEndFrameEntry, "last.png").also { AppRun.waitFor { lastDel.takeIf { it.isShown } }!! }
        pickFirst()
        pickLast()
        firstDel.tap()
        assertEquals(listOf(false, true), listOf(first.isShown, last.isShown))
        pickFirst()
        lastDel.tap()
        assertEquals(listOf(true, false), listOf(first.isShown, last.isShown))
        pickLast()
        create.findViewById<EditText>(R.id.etInputMsgVideoList).setText("小船划过湖面")
        create.findViewById<View>(R.id.btnVideoCamera).tap()
        val panel = AppRun.waitFor { create.window.decorView.find(R.id.rvVideoCameraList)?.takeIf { it.width > 0 } }!!
        panel.drag(0, -panel.width * 3 / 4) // a sideways swipe brings the second column (左移 / 右移) into the panel
        val x = IntArray(2).also(panel::getLocationInWindow)[0]
        checkNotNull(panel.allViews.firstOrNull { it.id == R.id.ivVideoCameraItem && (it.parent as View).texts().contains("左移") &&
            IntArray(2).also(it::getLocationInWindow)[0] in x..x + panel.width - it.width }) { "左移 is not in the panel's view" }.tap()
        assertTrue(create.findViewById<EditText>(R.id.etInputMsgVideoList).text.contains("【左移】"))
        val video = create.send("")
        assertEquals(listOf(3), ((video["req"] as Map<*, *>)["movement_prompts"] as List<*>).map { (it as Number).toInt() })
        // each slot sent its own upload (stored under the picked picture's name)
        assertEquals(listOf("first", "last"), listOf("image_url", "image_end_url").map { video.text(it).substringAfterLast('/').substringBefore('.') })
        // the next page starts with no move; 拉远 and 推近 tapped and 推近's tag taken out by the delete key: 拉远 alone goes
        generateSequence { shadowOf(AppRun.app).nextStartedActivity }.toList() // the gallery intents of the picks
        val next = AppRun.follow(AppRun.open("/app_main/ai_video").also { it.findViewById<View>(R.id.ivAIVideoCreate).tap() }).also { AppRun.idle(500) }
        next.findViewById<View>(R.id.btnVideoCamera).tap()
        listOf("拉远", "推近").forEach { name -> AppRun.waitFor { next.window.decorView.clickables().firstOrNull { (it.parent as View).texts().contains(name) } }!!.tap() }
        next.findViewById<EditText>(R.id.etInputMsgVideoList).dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        assertEquals(listOf(2), ((next.send("湖面起雾")["req"] as Map<*, *>)["movement_prompts"] as List<*>).map { (it as Number).toInt() })
    }

    /** Parameters: the params button opens the sheet with the model's ratios and times; 循环 and 提示词优化 ticked
     *  before a switch to MJ Video and back show unticked; 9:16, 10秒, 循环 and 提示词优化 tapped then go with the
     *  prompt (video_scale as its size, duration, luma_params); the next video, its boxes unticked, goes without them. */
    @Test
    fun ratioAndDuration() {
        val create = createPage("13800000151")
        create.findViewById<View>(R.id.btnVideoParams).tap()
        AppRun.idle(500)
        fun option(text: String) = AppRun.waitFor {
            create.findViewById<View>(R.id.cardVideoParams).clickables().firstOrNull { v -> v.texts().contains(text) }
        }!!
        val sheet = create.findViewById<View>(R.id.containerVideoBottomParamsArea)
        sheet.drag(-sheet.height) // the sheet opens at its peek height: a finger draws it up to the model's options
        listOf("列表循环生成", "文本提示词优化").forEach { option(it).tap() }
        create.chooseModel(1)
        create.chooseModel(0) // Luma → MJ Video → Luma: the model's load clears the ticks, and the boxes show it
        assertEquals(listOf(false, false), listOf(R.id.cbLoopVideoList, R.id.cbHeightenPromptVideoList).map { create.findViewById<CompoundButton>(it).isChecked })
        option("9:16").tap()
        option("10秒").tap()
        option("列表循环生成").tap()
        option("文本提示词优化").tap()
        sheet.drag(sheet.height / 2) // and down off the prompt's send button
        val req = create.send("竖屏的瀑布")["req"] as Map<*, *>
        assertEquals("720x1280", req["video_scale"])
        assertEquals(10, (req["duration"] as Number).toInt())
        assertEquals(mapOf("enhance" to true, "loop" to true), req["luma_params"])
        val next = AppRun.open("/app_main/ai_video").let { hub -> hub.findViewById<View>(R.id.ivAIVideoCreate).tap(); AppRun.follow(hub) }
        assertEquals(mapOf("enhance" to false, "loop" to false), (next.also { AppRun.idle(500) }.send("横屏的瀑布")["req"] as Map<*, *>)["luma_params"])
    }

    /** Drags this view by [dy] px (up when negative) and [dx] px (left when negative) from near its top, as a finger
     *  does, the looper running between moves, and lets it settle. */
    private fun View.drag(dy: Int, dx: Int = 0) {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val (x, y, t) = Triple(at[0] + width / 2f, at[1] + 10f, android.os.SystemClock.uptimeMillis())
        fun send(action: Int, i: Int) = android.view.MotionEvent.obtain(t, t + i * 16L, action, x + dx * i / 10f, y + dy * i / 10f, 0)
            .also { rootView.dispatchTouchEvent(it) }.recycle().also { shadowOf(android.os.Looper.getMainLooper()).idle() }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(android.view.MotionEvent.ACTION_MOVE, it) }
        send(android.view.MotionEvent.ACTION_UP, 10)
        AppRun.idle(600)
    }

    /** The hub's "mine" tab, signed in with one video of mine in [status]; returns the video, the hub and the list holding it. */
    private fun myList(phone: String, status: Int): Triple<Rec, FragmentActivity, RecyclerView> {
        AppRun.launch()
        AppRun.signIn(backend, phone)
        val me = backend.server.store.users.values.first()
        val url = backend.server.url
        val video = backend.server.store.add("video", Rec(me.mid, obj("video_id" to "v1", "prompt" to "湖边的小屋", "title" to "湖边的小屋",
            "model_group_key" to "luma", "status" to status, "video_url" to "$url/files/v1.avi", "thumbnail_url" to "$url/files/v1.png",
            "share_url" to "$url/h5/share?video=v1", "sync_square" to false, "updated_at" to "2024-06-01 10:00:00", "created_at" to 1700000000, "width" to 160, "height" to 90)))
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        hub.findViewById<TabLayout>(R.id.tabLayoutAIVideoNew).getTabAt(1)!!.view.tap()
        val mine = AppRun.waitFor { hub.shown<AIVideoMyListFragment>() }!!
        // video/page may answer late in a busy run: wait for the data before looking for its row
        AppRun.waitFor { mine.listAdapter.getItems().takeIf { it.isNotEmpty() } }!!
        return Triple(video, hub, mine.requireView().findViewById<RecyclerView>(R.id.rvAIVideoList))
    }

    /** The first row's view [id] once it is laid out and shown. In long runs the list at times holds the
     *  data but no layout pass follows (no layout is asked for, no row is made): it is then laid out at its size. */
    private fun RecyclerView.row(id: Int): View {
        val shown = { findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(id)?.takeIf { it.isShown } }
        AppRun.waitFor(check = shown)?.let { return it }
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return AppRun.waitFor(check = shown)!!
    }

    /** The detail page of the signed-in user's finished video, opened from the hub's "mine" tab. */
    private fun myVideoDetail(phone: String): Pair<Rec, Activity> {
        val (video, hub, list) = myList(phone, 1)
        list.row(R.id.ivVideoItemImg).tap()
        return video to AppRun.follow(hub)
    }

    /** Error path: a video the socket reports failed (status 4) is told by its failure reason and shown
     *  failed; the failed row's "more" menu deletes it (video/delete). */
    @Test
    fun failedVideoToldAndDeleted() {
        val (video, _, list) = myList("13800000153", 0)
        video["status"] = 4
        video["failure_reason"] = "画面不合规"
        backend.server.push(video.mid, "video", "push_create_video_status", video.json)
        assertEquals("画面不合规", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "画面不合规" } })
        list.row(R.id.ivVideoFailMore).tap()
        val menu = shadowOf(AppRun.app).latestPopupWindow.contentView
        arrayListOf<View>().also { menu.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }.single().tap()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        assertEquals("删除成功", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "删除成功" } })
        assertTrue(backend.server.store.all("video").isEmpty())
    }

    /** Queue full, member: a failed video's 重新生成 answers 10033; the member's prompt ("go fast") sends it again
     *  in fast mode as a create (video/create), not as an extend. */
    @Test
    fun queueFullRecreateGoesFastAsCreate() {
        val phone = "13800000154"
        val store = backend.server.store
        store.login({ it.phone == phone }) { it.phone = phone }.also { it.subscribed = true; store.logout(it) }
        val asked = mutableListOf<String>()
        val (create, extend) = backend.server.routes.getValue("video/create") to backend.server.routes.getValue("video/extend")
        backend.server.routes["video/create"] = { c ->
            asked += "create ${c.bool("fast_model")}"
            if (asked.size == 1) throw standin.backend.ApiError(10033, "排队已满") else create(c)
        }
        backend.server.routes["video/extend"] = { c -> asked += "extend ${c.bool("fast_model")}"; extend(c) }
        val (_, _, list) = myList(phone, 4)
        list.row(R.id.ivVideoFailMore).tap()
        val menu = shadowOf(AppRun.app).latestPopupWindow.contentView
        arrayListOf<View>().also { menu.findViewsWithText(it, "重新生成", View.FIND_VIEWS_WITH_TEXT) }.single().tap()
        AppRun.waitFor { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.tvGoFast) } }!!.tap()
        AppRun.waitFor { asked.takeIf { it.size == 2 } }
        assertEquals(listOf("create false", "create true"), asked)
    }

    /** Share, download, extend from the detail page of my video; a move whose tag is deleted from the extend prompt does not go with it. */
    @Test
    fun shareDownloadExtend() {
        val (video, detail) = myVideoDetail("13800000147")
        detail.findViewById<View>(R.id.tvAIVideoDetailShare).tap()
        AppRun.idle(700)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAIVideoShareLink).tap()
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(video.text("share_url"), clip)
        ShadowDialog.getLatestDialog().dismiss()

        val album = ByteArrayOutputStream() // the media store has no provider under Robolectric: the test takes the saved video
        shadowOf(AppRun.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), album)
        detail.findViewById<View>(R.id.tvAIVideoDetailDownload).tap()
        assertEquals("已保存到相册", AppRun.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "开始下载" } })
        assertEquals("RIFF", String(album.toByteArray(), 0, 4))

        detail.findViewById<View>(R.id.tvAIVideoDetailExtend).tap()
        AppRun.idle()
        // 运镜: 推近 and 拉远 tapped, 拉远's tag taken out by the delete key: 推近 alone goes
        val sheet = ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.btnVideoExtendCamera).tap() }
        listOf("推近", "拉远").forEach { name -> AppRun.waitFor { sheet.window!!.decorView.allViews.firstOrNull { it.id == R.id.ivVideoCameraItem && (it.parent as View).texts().contains(name) } }!!.tap() }
        sheet.findViewById<EditText>(R.id.etInputMsgVideoExtend).dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        sheet.findViewById<View>(R.id.tvExtendVideo).tap()
        val longer = AppRun.waitFor { backend.server.store.all("video").firstOrNull { it.text("base_video_id") == "v1" } }!!
        assertEquals("【推近】湖边的小屋", longer.text("prompt"))
        assertEquals(listOf(1), ((longer["req"] as Map<*, *>)["movement_prompts"] as List<*>).map { (it as Number).toInt() })
    }

    /** MJ Video's extend: 循环视频 tapped in the extend sheet goes with it (mj_params.loop). */
    @Test
    fun mjExtendKeepsLoop() {
        val video = createPage("13800000155").apply { chooseModel(1) }.send("灯塔的光")
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        hub.findViewById<TabLayout>(R.id.tabLayoutAIVideoNew).getTabAt(1)!!.view.tap()
        val mine = AppRun.waitFor { hub.shown<AIVideoMyListFragment>() }!!
        AppRun.waitFor { mine.listAdapter.getItems().filterIsInstance<AIVideoItemData>().firstOrNull { it.status == 1 } }!!
        mine.requireView().findViewById<RecyclerView>(R.id.rvAIVideoList).row(R.id.ivVideoItemImg).tap()
        AppRun.follow(hub).findViewById<View>(R.id.tvAIVideoDetailExtend).tap()
        AppRun.idle()
        val sheet = ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.containerLoopVideoExtendMJ).tap() }
        sheet.findViewById<View>(R.id.tvExtendVideo).tap()
        val longer = AppRun.waitFor { backend.server.store.all("video").firstOrNull { it.text("base_video_id") == video.text("video_id") } }!!
        assertEquals(mapOf("motion" to "low", "loop" to true), (longer["req"] as Map<*, *>)["mj_params"])
    }

    /** Delete: the detail page's delete asks first, then video/delete removes the video and the page closes. */
    @Test
    fun deleteMyVideo() {
        val (_, detail) = myVideoDetail("13800000148")
        detail.findViewById<View>(R.id.tvAIVideoDetailDel).tap()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        AppRun.waitFor { backend.server.store.all("video").takeIf { it.isEmpty() } }
        assertTrue(backend.server.store.all("video").isEmpty())
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) children.flatMap { it.texts() }.toList() else listOfNotNull((this as? TextView)?.text?.toString())
}
