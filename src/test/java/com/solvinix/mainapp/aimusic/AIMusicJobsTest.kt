package com.solvinix.mainapp.aimusic

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordPlayDialog
import com.solvinix.mainapp.aimusic.presentation.create.AIMusicCreateActivity
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Json
import standin.backend.Rec
import standin.backend.musicSong
import standin.backend.songJson
import java.io.ByteArrayOutputStream

/** The music jobs, each from the program's start against the backend stand-in, by touching what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class AIMusicJobsTest {
    @get:Rule
    val backend = BackendRule()

    private val songs get() = backend.server.store.all("song")

    private fun start(phone: String) {
        AppRun.launch()
        signIn(phone)
    }

    /** Signs in by SMS code through the app's phone-login screen, on a device that is online. */
    private fun signIn(phone: String) = AppRun.signIn(backend, phone)

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.tap()

    /** The view [id] of the list row at [position], as laid out in the window. */
    private fun RecyclerView.rowView(position: Int, id: Int): View {
        AppRun.waitFor { findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown && it.height > 0 } }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The shown view [id] inside this activity's window (a pager keeps its neighbour pages laid out off screen). */
    private fun Activity.onScreen(id: Int): View? {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found.firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) }
    }

    /** Taps the home's music tab. The tab bar centres the selected tab with a smooth scroll, which a device ends on
     *  its next frames (draw calls computeScroll); Robolectric draws no frames, so the test gives it one, else the
     *  bar would take the tap as the end of that scroll. */
    private fun musicTab(home: Activity) {
        home.view<View>(R.id.hsvNewHomeTabBar).computeScroll()
        home.view<android.widget.LinearLayout>(R.id.llNewHomeTabs).getChildAt(3).tap()
        AppRun.idle(1000)
    }

    /** Types [text] into the box and lets the page's watchers run. */
    private fun EditText.type(text: String) {
        setText(text)
        AppRun.idle(600)
    }

    /** The latest dialog on screen that holds the view [id]. */
    private fun dialogWith(id: Int): Dialog =
        AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }!!

    /** Signs in, gives the user one finished song (with [extra]) and opens "my songs" as the app does. */
    private fun mySongs(phone: String, vararg extra: Pair<String, Any>): Pair<Json, Activity> {
        start(phone)
        val me = backend.server.store.users.values.first()
        val song = backend.server.songJson(me, "原曲", "原曲的歌词", "pop").also {
            it["status"] = 1
            it["mp3_url"] = backend.server.musicSong("原曲")
            it.putAll(extra)
        }
        songs.add(Rec(me.mid, song))
        return song to AppRun.open("/app_main/ai_music_new")
    }

    /** The more sheet of my first song, opened by its ⋯ button. */
    private fun Activity.moreSheet(): Dialog {
        view<RecyclerView>(R.id.rvAIMusicList).rowView(0, R.id.containerMusicMore).tap()
        return dialogWith(R.id.containerMusicMoreReName)
    }

    /** Like and share from a song's detail sheet: the like is stored, the share sheet copies the song's link. */
    private fun likeAndShare(detail: Dialog, song: Json) {
        detail.tap(R.id.containerMusicDetailLike)
        val like = AppRun.waitFor { backend.server.store.all("like").firstOrNull { it.text("music_id") == song["music_id"] } }
        assertTrue(like != null)
        detail.tap(R.id.ivMusicDetailShare)
        val share = dialogWith(R.id.tvAIMusicShareLink)
        share.tap(R.id.tvAIMusicShareLink)
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(song["share_url"], clip)
        share.dismiss()
    }

    /** The home's music tab charts public hot songs; play counts a play, the heart likes it, the row opens its
     *  detail sheet (the lyric shows on tapping the cover), whose like and share work. */
    @Test
    fun playAndLikeAHotSongFromTheMusicTab() {
        val other = backend.server.store.login({ false }) {}
        // the hot chart shows its songs in rows of three
        val (song) = listOf("海风", "山谷", "星夜").map { title ->
            backend.server.songJson(other, title, title + "的歌词", "pop").also {
                it["status"] = 1; it["sync_square"] = true; it["share_url"] = "${backend.url}/h5/share?music=$title"; songs.add(Rec(other.mid, it))
            }
        }
        val home = AppRun.startAtHome()
        signIn("13900000102")
        musicTab(home)
        val hot = AppRun.waitFor { home.window.decorView.find(R.id.rvMusicCardHotItemList) as RecyclerView? }!!
        hot.rowView(0, R.id.tvMusicCardHotItemPlayNum).tap()
        AppRun.waitFor { (song["play"] as Int).takeIf { it > 0 } }
        assertEquals(1, song["play"])
        hot.rowView(0, R.id.containerMusicCardHotItemLike).tap()
        val likes = AppRun.waitFor { backend.server.store.all("like").takeIf { it.isNotEmpty() } }!!
        assertEquals(song["music_id"], likes.single().text("music_id"))
        // the second song's row opens its detail sheet; its cover shows the lyric
        hot.rowView(1, R.id.ivMusicCardHotItem).tap()
        val detail = dialogWith(R.id.maskFirst)
        detail.tap(R.id.maskFirst)
        assertTrue(detail.findViewById<TextView>(R.id.tvMusicDetailLyric).isShown)
        assertEquals("山谷的歌词", detail.findViewById<TextView>(R.id.tvMusicDetailLyric).text.toString())
        likeAndShare(detail, songs.single { it.text("title") == "山谷" }.json)
    }

    /** Hot charts: the hot card's "more" opens the charts; now / this week / this month list the public songs
     *  made in that time, most played first. */
    @Test
    fun hotChartsByPeriod() {
        val other = backend.server.store.login({ false }) {}
        val day = 86400L
        listOf("今天的歌" to 0L, "上周的歌" to 3 * day, "上月的歌" to 20 * day).forEach { (title, age) ->
            songs.add(Rec(other.mid, backend.server.songJson(other, title, "歌词", "pop").also {
                it["status"] = 1; it["sync_square"] = true; it["created_at"] = System.currentTimeMillis() / 1000 - age
            }))
        }
        val home = AppRun.startAtHome()
        signIn("13900000119")
        musicTab(home)
        AppRun.waitFor { home.window.decorView.find(R.id.tvMusicCardHotMore) }!!.tap()
        val tabs = AppRun.waitFor { home.window.decorView.find(R.id.tabLayoutAIMusicHotMain) as com.google.android.material.tabs.TabLayout? }!!
        fun chart(tab: Int): List<String> {
            tabs.getTabAt(tab)!!.customView!!.tap()
            AppRun.idle(800)
            val list = AppRun.waitFor { home.onScreen(R.id.rvAIMusicList) as RecyclerView? }!!
            list.rowView(0, R.id.tvMusicItemName)
            return (0 until list.adapter!!.itemCount).mapNotNull { // the list's footer row has no name
                list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvMusicItemName)?.text?.toString()
            }
        }
        assertEquals(listOf("今天的歌"), chart(0))
        assertEquals(setOf("今天的歌", "上周的歌"), chart(1).toSet())
        assertEquals(setOf("今天的歌", "上周的歌", "上月的歌"), chart(2).toSet())
    }

    /** The create page refuses an empty description, then creates a song from one and gives way to my songs
     *  behind it, which show the song being made. */
    @Test
    fun createSongFromDescription() {
        start("13900000101")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.containerMusicCreate).tap()
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast())
        assertTrue(songs.isEmpty())

        // the stand-in's steps finish the song it answers with; the stored copy stays in the making
        val create = backend.server.routes.getValue("music/v2/create")
        backend.server.routes["music/v2/create"] = { c -> create(c).also { songs.replaceAll { Rec(it.mid, LinkedHashMap(it.json)) } } }
        page.view<EditText>(R.id.etSimpleInput).type("夏天的海边")
        page.view<View>(R.id.containerMusicCreate).tap()
        AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }
        assertTrue(songs.first().text("lyric").contains("夏天的海边"))
        val list = AppRun.waitFor { page.onScreen(R.id.rvAIMusicList) as RecyclerView? }!!
        assertTrue(list.rowView(0, R.id.containerMusicItemLoadingContent).isShown)
    }

    /** Custom mode: the lyric the AI-lyric card writes from the user's words (its form, then music/lyricfromcard), the
     *  title streamed in from it (music/titleai) and the typed style make the song. */
    @Test
    fun customModeCreatesWithAITitle() {
        start("13900000108")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.tvCustomTitle).tap()
        // 纯音乐 hides the lyric box (and its AI lyric), and gives it back when turned off
        page.view<View>(R.id.switcherPureMusicCustom).tap()
        assertTrue(!page.view<View>(R.id.etCustomMusicLyricInput).isShown && !page.view<View>(R.id.tvCustomLyricAICreate).isShown)
        page.view<View>(R.id.switcherPureMusicCustom).tap()
        page.view<View>(R.id.tvCustomLyricAICreate).tap()
        val card = AppRun.follow(page)
        val form = AppRun.waitFor { card.view<android.view.ViewGroup>(R.id.typeContainer).takeIf { it.childCount == 2 } }!!
        card.findViewById<View>(R.id.ivGuideOK)?.takeIf { it.isShown }?.tap()
        form.getChildAt(0).findViewById<EditText>(R.id.etContent).type("海上的月光")
        card.view<View>(R.id.tvCreate).tap()
        val lyric = page.view<EditText>(R.id.etCustomMusicLyricInput)
        AppRun.waitFor(100) { lyric.text.toString().takeIf { it.endsWith("陪我走到天明") } } // typed out one character at a time
        assertTrue(lyric.text.toString(), lyric.text.startsWith("[Verse]\n海上的月光\n"))
        page.view<View>(R.id.tvCustomMusicNameAICreate).tap()
        val title = page.view<EditText>(R.id.etCustomMusicNameInput)
        AppRun.waitFor { title.text.toString().takeIf { it == "海上的月光" } }
        assertEquals("海上的月光", title.text.toString())
        page.view<EditText>(R.id.etCustomMusicStyleInput).type("民谣")
        page.view<View>(R.id.containerMusicCreate).tap()
        val song = AppRun.waitFor { songs.firstOrNull() }!!
        assertEquals("海上的月光 (1)", song.text("title"))
        assertEquals(lyric.text.toString(), song.text("lyric"))
        assertEquals(listOf("民谣"), song["tags"])
    }

    /** The lingli check: a user without lingli is refused (2017); the cost prompt's 购买灵力 opens the buy-lingli page; no song is made. */
    @Test
    fun withoutLingliOpensTheBuyLingliPage() {
        start("13900000109")
        backend.server.store.users.values.first().lingli = 0
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<EditText>(R.id.etSimpleInput).type("夏天的海边")
        page.view<View>(R.id.containerMusicCreate).tap()
        dialogWith(R.id.containerFreeVipBuyLingliBottomGoLingliBtn).tap(R.id.containerFreeVipBuyLingliBottomGoLingliBtn)
        val agent = AppRun.follow(page) as FragmentActivity
        val web = agent.supportFragmentManager.fragments.single { it is com.solvinix.mainapp.setting.lingli.LingliBuyFragment }
        assertEquals(backend.url + "/h5/lingli_buy", web.requireArguments().getString("lingli_url"))
        assertTrue(songs.isEmpty())
    }

    /** The one-task prompt: a free user with a song in the making is refused a second (10033); the prompt's
     *  查看会员权益 opens the VIP rights, its "go VIP" the membership page. */
    @Test
    fun oneTaskPromptGoesToMembership() {
        start("13900000117")
        val me = backend.server.store.users.values.first()
        songs.add(Rec(me.mid, backend.server.songJson(me, "在做的歌", "歌词", "pop")))
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<EditText>(R.id.etSimpleInput).type("夏天的海边")
        page.view<View>(R.id.containerMusicCreate).tap()
        val prompt = dialogWith(R.id.bgGoVip)
        // the config's rights picture (subscribe_entry.vip_new_rights_small) says what membership gives
        AppRun.waitFor { prompt.findViewById<android.widget.ImageView>(R.id.ivTipFreeVipOneTaskRights).drawable as? android.graphics.drawable.BitmapDrawable }!!
        prompt.tap(R.id.ivTipFreeVipOneTaskMoreRights)
        val rights = AppRun.follow(page) as FragmentActivity
        assertTrue(rights.supportFragmentManager.fragments.any { it is com.solvinix.mainapp.subscription.rights.VipRightsFragment })
        prompt.tap(R.id.bgGoVip)
        assertEquals(false, prompt.isShowing)
        assertEquals("com.solvinix.mainapp.subscription.SubscriptionCenterActivity", AppRun.follow(page).javaClass.name)
        assertEquals(1, songs.size)
    }

    /** "add voice" refuses an unlisted format; a picked mp3 is used for the choice picked in the sheet
     *  (extend): the remix page uploads it (music/audioupload) and makes the longer version from it. */
    @Test
    fun uploadedAudioIsExtended() {
        start("13900000104")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        val audio = ByteArray(4096) { it.toByte() }
        fun pick(name: String) {
            page.view<View>(R.id.containerUploadAudio).tap()
            dialogWith(R.id.containerAddVoiceUpload).tap(R.id.containerAddVoiceUpload)
            val file = java.io.File(page.cacheDir, name).apply { writeBytes(audio) }
            val picked = android.content.Intent().setData(Uri.fromFile(file))
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
            shadowOf(AppRun.app).nextStartedActivity // the picker, answered above
            AppRun.idle(500)
        }
        pick("notes.txt") // a format the config does not list is refused
        assertEquals("不支持该格式文件", ShadowToast.getTextOfLatestToast())
        pick("my_voice.mp3")
        val sheet = dialogWith(R.id.tvUploadRecordAfterOK)
        sheet.tap(R.id.containerRecordAfterExtend)
        sheet.tap(R.id.tvUploadRecordAfterOK)
        val remix = AppRun.follow(page)
        val upload = AppRun.waitFor { songs.firstOrNull { it["create_type"] == 2 } }!!
        assertEquals("my_voice", upload.text("title"))
        assertTrue(backend.server.store.file(upload.text("audio_url").removePrefix(backend.url + "/"))!!.bytes.contentEquals(audio))
        AppRun.waitFor { remix.view<View>(R.id.etMusicExtendTime).takeIf { it.isShown } }
        remix.view<EditText>(R.id.etMusicExtendTime).type("00:05")
        remix.view<EditText>(R.id.etCustomMusicNameInput).type("我的声音加长")
        remix.view<EditText>(R.id.etCustomMusicStyleInput).type("pop")
        remix.view<View>(R.id.containerMusicCreate).tap()
        val longer = AppRun.waitFor { songs.filter { it.text("part_label") == "extend" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], longer.first()["base_music_id"])
    }

    /** Recording: "record" on the add-voice sheet asks for the microphone (提醒, then the system's request), then
     *  records from it (a test source paced like one) for over the 3 s minimum; stop -> play-back OK -> the sheet's
     *  default choice (cover) -> the remix page uploads the WAV and covers it (music/v2/cover with the upload as base). */
    @Test
    fun recordedVoiceIsCovered() {
        start("13900000110")
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int =
                sizeInBytes.also { Thread.sleep(20) }
        })
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.containerUploadAudio).tap()
        dialogWith(R.id.containerAddVoiceRecord).tap(R.id.containerAddVoiceRecord)
        dialogWith(R.id.tvConfirm).tap(R.id.tvConfirm)
        val asked = shadowOf(page).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(AppRun.app).nextStartedActivity // the system's request, answered below
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val recorder = dialogWith(R.id.containerUploadRecordStop)
        AppRun.idle(3500)
        recorder.tap(R.id.containerUploadRecordStop)
        // the play-back sheet plays the recording; closing the sheet lets its player go
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val playBack = dialogWith(R.id.tvRecordPlayOK) as AIMusicRecordPlayDialog
        playBack.tap(R.id.ivRecordPlay)
        AppRun.waitFor { playBack.getPlayer()!!.isPlaying.takeIf { it } }
        playBack.tap(R.id.tvRecordPlayOK)
        assertTrue(!playBack.getPlayer()!!.isPlaying && !playBack.getPlayer()!!.isInit)
        dialogWith(R.id.tvUploadRecordAfterOK).tap(R.id.tvUploadRecordAfterOK)
        val remix = AppRun.follow(page)
        val upload = AppRun.waitFor { songs.firstOrNull { it["create_type"] == 2 } }!!
        assertEquals("RIFF", String(backend.server.store.file(upload.text("audio_url").removePrefix(backend.url + "/"))!!.bytes, 0, 4))
        AppRun.waitFor { remix.view<View>(R.id.cardMusicInfo).takeIf { it.isShown } }
        remix.view<EditText>(R.id.etCustomMusicNameInput).type("我的翻唱")
        remix.view<EditText>(R.id.etCustomMusicStyleInput).type("pop")
        remix.view<View>(R.id.containerMusicCreate).tap()
        val covers = AppRun.waitFor { songs.filter { it.text("part_label") == "cover" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], covers.first()["base_music_id"])
    }

    /** My songs list the song; its play count plays it in the page's player card; rename it (the card takes the
     *  new name) and delete it from the row's more sheet. */
    @Test
    fun renameAndDeleteMySong() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val (_, mine) = mySongs("13900000105")
        mine.view<RecyclerView>(R.id.rvAIMusicList).rowView(0, R.id.tvMusicItemPlayNum).tap()
        val playing = mine.view<TextView>(R.id.tvGlobalMusicPlayName)
        AppRun.waitFor { playing.takeIf { it.isShown } }
        assertTrue(playing.isShown)
        assertEquals("原曲", playing.text.toString())
        mine.moreSheet().tap(R.id.containerMusicMoreReName)
        val rename = dialogWith(R.id.tvMusicReNameSave)
        rename.findViewById<EditText>(R.id.etMusicReName).type("新名字")
        rename.tap(R.id.tvMusicReNameSave)
        AppRun.waitFor { songs.first().text("title").takeIf { it == "新名字" } }
        assertEquals("新名字", songs.first().text("title"))
        AppRun.waitFor { playing.text.toString().takeIf { it == "新名字" } }
        assertEquals("新名字", playing.text.toString())

        mine.moreSheet().tap(R.id.containerMusicMoreDel)
        dialogWith(R.id.tvOK).tap(R.id.tvOK)
        AppRun.waitFor { songs.takeIf { it.isEmpty() } }
        assertTrue(songs.isEmpty())
    }

    /** Cover: "cover" on my song's more sheet opens the remix page, which hands the song's own (https) address to
     *  music/audioupload (nothing fetches it), shows the processed audio and sends the cover (music/v2/cover). */
    @Test
    fun coverMySong() {
        val (song, mine) = mySongs("13900000109")
        mine.moreSheet().tap(R.id.containerMusicMoreCover)
        val page = AppRun.follow(mine)
        val upload = AppRun.waitFor { songs.firstOrNull { it["audio_url"] == song["mp3_url"] } }!!
        AppRun.waitFor { page.view<View>(R.id.cardMusicInfo).takeIf { it.isShown } }
        assertEquals("原曲", page.view<TextView>(R.id.tvMusicExtendName).text.toString())
        page.view<View>(R.id.containerMusicCreate).tap()
        val covers = AppRun.waitFor { songs.filter { it.text("part_label") == "cover" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], covers.first()["base_music_id"])
    }

    /** The legacy workspace's create sheet streams a random lyric in, then an AI title from it, then creates; with
     *  the user's other song still in the making the queue is full (10033), and 确定快速 sends the song again in fast mode. */
    @Test
    fun legacyWorkspaceCreatesFromItsSheet() {
        start("13900000107")
        val me = backend.server.store.users.values.first()
        songs.add(Rec(me.mid, backend.server.songJson(me, "在做的歌", "歌词", "pop")))
        val create = backend.server.routes.getValue("music/v2/create")
        val fast = mutableListOf<Boolean>()
        backend.server.routes["music/v2/create"] = { c -> fast += c.bool("fast_model"); create(c) }
        val page = AppRun.open("/app_main/ai_music") as AIMusicActivity
        page.view<View>(R.id.ivMusicGuideOK).tap()
        page.view<View>(R.id.btnMusicCreate).tap()
        val sheet = dialogWith(R.id.cardMusicCreate)
        sheet.tap(R.id.tvCustomTitle)
        sheet.tap(R.id.tvCustomMusicLyricRandom)
        val lyric = sheet.findViewById<EditText>(R.id.etCustomMusicLyricInput)
        AppRun.waitFor { lyric.text.toString().takeIf { it.endsWith("陪我走到天明") } }
        AppRun.waitFor { page.taskRunning.takeIf { !it } }
        sheet.tap(R.id.tvCustomMusicNameAICreate)
        val name = sheet.findViewById<EditText>(R.id.etCustomMusicNameInput)
        val first = lyric.text.lines()[1]
        AppRun.waitFor { name.text.toString().takeIf { it == first } }
        sheet.findViewById<EditText>(R.id.etCustomMusicStyleInput).type("钢琴")
        sheet.tap(R.id.containerMusicCreate)
        val queue = dialogWith(R.id.tvOKFast)
        songs.removeAt(0) // the other song is done by the time 确定快速 is tapped
        queue.tap(R.id.tvOKFast)
        val made = AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(false, true), fast)
        assertTrue(sheet.findViewById<android.widget.Switch>(R.id.switcherMusicFast).isChecked)
        assertEquals(lyric.text.toString(), made.first().text("lyric"))
        assertTrue(made.first().text("title").startsWith(first))
        AppRun.idle(500)
        assertTrue(!page.isFinishing) // the create event turns the workspace to 我的; its other tabs leave nothing
    }

    /** A row of the legacy workspace's list opens its detail sheet, whose like and share work; with no lingli left,
     *  a song from the create sheet is refused (2017) and the lingli shop opens over the workspace. */
    @Test
    fun detailSheetLikesAndShares() {
        start("13900000118")
        val me = backend.server.store.users.values.first()
        val song = backend.server.songJson(me, "雨夜", "雨夜的歌词", "piano").also {
            it["status"] = 1; it["share_url"] = "${backend.url}/h5/share?music=rain"; songs.add(Rec(me.mid, it))
        }
        val page = AppRun.open("/app_main/ai_music") as AIMusicActivity
        page.view<View>(R.id.ivMusicGuideOK).tap()
        val list = AppRun.waitFor { page.onScreen(R.id.rvAIMusicList) as RecyclerView? }!!
        list.rowView(0, R.id.ivMusicItemImg).tap() // the row (its cover: the row's middle holds its play button)
        // every resumed music screen opens the sheet for the detail event: take the workspace's own
        val detail = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is AIMusicDetailDialog && it.builder.context === page } }!!
        likeAndShare(detail, song)

        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        me.lingli = 0
        page.view<View>(R.id.btnMusicCreate).tap()
        val sheet = dialogWith(R.id.cardMusicCreate)
        sheet.findViewById<EditText>(R.id.etSimpleInput).type("雨夜的海")
        sheet.tap(R.id.containerMusicCreate)
        val shop = AppRun.waitFor { page.supportFragmentManager.fragments.firstOrNull { it is com.solvinix.mainapp.setting.lingli.LingliBuyFragment } }!!
        assertEquals(backend.url + "/h5/lingli_buy", shop.requireArguments().getString("lingli_url"))
    }

    /** From my song's more sheet: make it public (square/switch/music), copy its share link, save its mp3 (served
     *  over https) to the phone. */
    @Test
    fun publicShareAndDownloadMySong() {
        val (song, mine) = mySongs("13900000111", "share_url" to "${backend.url}/h5/share?music=m1")
        mine.moreSheet().tap(R.id.containerMusicMorePublic)
        AppRun.waitFor { song["sync_square"]?.takeIf { it == true } }
        assertEquals(true, song["sync_square"])

        mine.moreSheet().tap(R.id.containerMusicMoreShare)
        val share = dialogWith(R.id.tvAIMusicShareLink)
        share.tap(R.id.tvAIMusicShareLink)
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(song["share_url"], clip)
        share.dismiss()

        val saved = ByteArrayOutputStream() // the media store has no provider under Robolectric: the test takes the saved song
        shadowOf(AppRun.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        mine.moreSheet().tap(R.id.containerMusicMoreDownloadMP3)
        assertEquals("已保存到相册", AppRun.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "开始下载" } })
        assertEquals("RIFF", String(saved.toByteArray(), 0, 4))
    }

    /** Same style: the more sheet's "same style" opens the create page with my song's style and no title or lyric;
     *  a title is asked for, then a new song in that style is made (no base song). */
    @Test
    fun sameStyleAsMySong() {
        val (_, mine) = mySongs("13900000113")
        mine.moreSheet().tap(R.id.containerMusicMoreSameStyle)
        val page = AppRun.follow(mine)
        AppRun.idle(600)
        assertEquals("pop", page.view<EditText>(R.id.etCustomMusicStyleInput).text.toString())
        assertEquals("", page.view<EditText>(R.id.etCustomMusicLyricInput).text.toString())
        page.view<View>(R.id.containerMusicCreate).tap()
        assertEquals("请填写歌名", ShadowToast.getTextOfLatestToast())
        page.view<EditText>(R.id.etCustomMusicNameInput).type("同风格")
        page.view<View>(R.id.containerMusicCreate).tap()
        val made = AppRun.waitFor { songs.filter { it.text("title").startsWith("同风格") }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("pop"), made.first()["tags"])
        assertEquals("", made.first().text("base_music_id"))
    }

    /** Version picker: the create page's version label lists the versions; the picked one shows and its key goes with the create (mv).
     *  In fast mode the lingli rule card shows what a song of that version costs (integral/rule/query, by the music model's name). */
    @Test
    fun versionPickerSetsTheSongsVersion() {
        AppRun.startAtHome() // the home loads the lingli rules
        signIn("13900000115")
        val stored = com.app.base.AppContext.storageManager().stableStorage()
        AppRun.waitFor { stored.getString("lingli_rule_config", "").takeIf { it.isNotEmpty() } }!!
        val page = AppRun.open("/app_main/ai_music_create")
        page.view<View>(R.id.containerMusicSimpleVersion).tap()
        val versions = shadowOf(AppRun.app).latestPopupWindow.contentView
        val v4 = versions.findViewById<TextView>(R.id.tvVersion1)
        assertEquals("v4", v4.text.toString())
        v4.tap()
        assertEquals("v4", page.view<TextView>(R.id.tvMusicSimpleVersion).text.toString())
        page.view<EditText>(R.id.etSimpleInput).type("晚风")
        page.view<View>(R.id.switcherMusicFast).tap()
        assertTrue(page.view<View>(R.id.containerLingliRuleRoot).isShown)
        assertEquals("${standin.backend.MUSIC_COST}", page.view<TextView>(R.id.tvLingliRuleCount).text.toString())
        page.view<View>(R.id.containerMusicCreate).tap()
        AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }
        assertEquals("chirp-v4", songs.first().text("mv"))
    }

    /** Speed-up: my queued song offers "speed up"; music/speed speeds its task up and the reloaded row says so. */
    @Test
    fun speedUpMyQueuedSong() {
        val (song, mine) = mySongs("13900000116", "status" to 0, "waiting" to true, "showSpeed" to true)
        val list = mine.view<RecyclerView>(R.id.rvAIMusicList)
        list.rowView(0, R.id.tvMusicSpeed).tap()
        AppRun.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvMusicSpeeding)?.takeIf { it.isShown } }
        assertEquals(true, song["speed"])
        assertTrue(list.rowView(0, R.id.tvMusicSpeeding).isShown)
    }

    /** Extend: "extend" on my song's more sheet opens the remix page on its extend tab; the song goes through
     *  music/audioupload; without a start time the extension is refused, with one the longer version is made
     *  from the uploaded song (music/v2/create with base_music_id). */
    @Test
    fun extendMySong() {
        val (song, mine) = mySongs("13900000112")
        mine.moreSheet().tap(R.id.containerMusicMoreExtend)
        val page = AppRun.follow(mine)
        val upload = AppRun.waitFor { songs.firstOrNull { it["audio_url"] == song["mp3_url"] } }!!
        AppRun.waitFor { page.view<View>(R.id.etMusicExtendTime).takeIf { it.isShown } }
        page.view<View>(R.id.containerMusicCreate).tap()
        assertEquals("请正确调整加长时间", ShadowToast.getTextOfLatestToast())
        page.view<EditText>(R.id.etMusicExtendTime).type("00:05")
        page.view<View>(R.id.containerMusicCreate).tap()
        val longer = AppRun.waitFor { songs.filter { it.text("part_label") == "extend" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], longer.first()["base_music_id"])
        assertEquals("原曲的歌词", longer.first().text("lyric"))
    }

    /** The home's music tab -> my songs (history entry) -> a song's detail sheet -> more: full song of an
     *  extension (music/fullsong), then split of the full song (music/v2/split). The home is paused and stopped
     *  under my songs, as on a device; back from my songs it shows no sheet of the songs opened there. */
    @Test
    fun fullSongAndSplitFromTheMusicTab() {
        val home = AppRun.startAtHome()
        signIn("13900000114")
        val me = backend.server.store.users.values.first()
        val piece = backend.server.songJson(me, "片段", "片段的歌词", "pop").also { it["status"] = 1; it["part_label"] = "extend" }
        songs.add(Rec(me.mid, piece))
        musicTab(home)
        home.window.decorView.find(R.id.containerAIMusicHistoryNew)!!.tap()
        val mine = AppRun.follow(home)
        // AppRun leaves the screen under a new one resumed; a device pauses and stops it
        val homeLife = AppRun.controllers.single { it.get() === home }.pause().stop()
        fun detailMore(): Dialog {
            AppRun.idle(500)
            mine.view<RecyclerView>(R.id.rvAIMusicList).rowView(0, R.id.ivMusicItemImg).tap() // the row, by its cover
            val detail = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is AIMusicDetailDialog && it.builder.context === mine } }!!
            detail.tap(R.id.ivMusicDetailMore)
            return dialogWith(R.id.containerMusicMoreMerge)
        }
        detailMore().tap(R.id.containerMusicMoreMerge)
        val full = AppRun.waitFor { songs.firstOrNull { it.text("part_label") == "full" } }!!
        assertEquals(piece["music_id"], full["base_music_id"])
        AppRun.waitFor { full["status"]?.takeIf { it == 1 } }
        ShadowDialog.getLatestDialog()?.dismiss()
        AppRun.waitFor { mine.view<RecyclerView>(R.id.rvAIMusicList).adapter?.itemCount?.takeIf { it == 2 } } // the full song, newest first
        detailMore().tap(R.id.containerMusicMoreSplit)
        val parts = AppRun.waitFor { songs.filter { it.text("part_label") == "split" }.takeIf { it.isNotEmpty() } }!!
        assertTrue(parts.all { it["base_music_id"] == full["music_id"] })

        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        mine.onBackPressed()
        assertTrue(mine.isFinishing)
        homeLife.restart().resume()
        AppRun.idle(500)
        assertEquals(null, ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it is AIMusicDetailDialog })
    }

    /** Custom mode: an AI title whose stream fails (the server answers 500) is reported, and the page is free again: the
     *  next tap streams the title in. */
    @Test
    fun failedAITitleStreamOnTheCreatePageCanBeRetried() {
        start("13900000120")
        val titleai = backend.server.streams.getValue("music/titleai")
        backend.server.streams["music/titleai"] = { error("the title service is down") }
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.tvCustomTitle).tap()
        page.view<EditText>(R.id.etCustomMusicLyricInput).type("[Verse]\n海上的月光\n")
        page.view<View>(R.id.tvCustomMusicNameAICreate).tap()
        assertEquals("Server Error", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Server Error" } })
        backend.server.streams["music/titleai"] = titleai
        AppRun.idle(600) // the button takes one tap in 500 ms
        page.view<View>(R.id.tvCustomMusicNameAICreate).tap()
        val title = page.view<EditText>(R.id.etCustomMusicNameInput)
        assertEquals("海上的月光", AppRun.waitFor { title.text.toString().takeIf { it == "海上的月光" } } ?: title.text.toString())
    }

    /** The same on the legacy workspace's create sheet: the failed AI title is reported, the next tap streams it in. */
    @Test
    fun failedAITitleStreamOnTheLegacySheetCanBeRetried() {
        start("13900000121")
        val titleai = backend.server.streams.getValue("music/titleai")
        backend.server.streams["music/titleai"] = { error("the title service is down") }
        val page = AppRun.open("/app_main/ai_music") as AIMusicActivity
        page.view<View>(R.id.ivMusicGuideOK).tap()
        page.view<View>(R.id.btnMusicCreate).tap()
        val sheet = dialogWith(R.id.cardMusicCreate)
        sheet.tap(R.id.tvCustomTitle)
        sheet.findViewById<EditText>(R.id.etCustomMusicLyricInput).type("[Verse]\n海上的月光\n")
        sheet.tap(R.id.tvCustomMusicNameAICreate)
        assertEquals("Server Error", AppRun.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Server Error" } })
        backend.server.streams["music/titleai"] = titleai
        AppRun.idle(600)
        sheet.tap(R.id.tvCustomMusicNameAICreate)
        val name = sheet.findViewById<EditText>(R.id.etCustomMusicNameInput)
        assertEquals("海上的月光", AppRun.waitFor { name.text.toString().takeIf { it == "海上的月光" } } ?: name.text.toString())
    }
}
