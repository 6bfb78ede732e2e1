package com.solvinix.mainapp.aimusic

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.net.Uri
import android.provider.MediaStore
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.presentation.create.AIMusicCreateActivity
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.song
import standin.backend.songJson
import java.io.ByteArrayOutputStream

/** The music jobs of issue 13, each from the program's start against the backend stand-in. */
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

    private fun RecyclerView.rowView(position: Int, id: Int): View {
        AppRun.waitFor { findViewHolderForAdapterPosition(position) }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }


    /** Signs in, gives the user one finished song (with [extra]) and opens "my songs" as the app does. */
    private fun mySongs(phone: String, vararg extra: Pair<String, Any>): Pair<standin.backend.Json, Activity> {
        start(phone)
        val me = backend.server.store.users.values.first()
        val song = backend.server.songJson(me, "原曲", "原曲的歌词", "pop").also { it["status"] = 1; it.putAll(extra) }
        songs.add(Rec(me.mid, song))
        return song to AppRun.open("/app_main/ai_music_new")
    }

    /** The more sheet of my first song. */
    private fun Activity.moreSheet(): Dialog {
        AppRun.idle(500)
        view<RecyclerView>(R.id.rvAIMusicList).rowView(0, R.id.containerMusicMore).performClick()
        AppRun.idle()
        return ShadowDialog.getLatestDialog()
    }

    /** G1: the home's music tab charts public hot songs; play counts a play, the heart likes it, the row opens its detail sheet. */
    @Test
    fun g1PlayAndLikeAHotSongFromTheMusicTab() {
        val other = backend.server.store.login({ false }) {}
        // the hot chart shows its songs in rows of three
        val (song) = listOf("海风", "山谷", "星夜").map { title ->
            backend.server.songJson(other, title, title + "的歌词", "pop").also { it["status"] = 1; it["sync_square"] = true; songs.add(Rec(other.mid, it)) }
        }
        val home = AppRun.startAtHome()
        signIn("13900000102")
        home.view<android.widget.LinearLayout>(R.id.llNewHomeTabs).getChildAt(3).performClick()
        AppRun.waitFor { home.window.decorView.find(R.id.tvMusicCardHotItemPlayNum) }!!.performClick()
        AppRun.waitFor { (song["play"] as Int).takeIf { it > 0 } }
        assertEquals(1, song["play"])
        AppRun.idle(500)
        home.window.decorView.find(R.id.containerMusicCardHotItemLike)!!.performClick()
        val likes = AppRun.waitFor { backend.server.store.all("like").takeIf { it.isNotEmpty() } }!!
        assertEquals(song["music_id"], likes.single().s("music_id"))
        AppRun.idle(500)
        var row = home.window.decorView.find(R.id.ivMusicCardHotItem)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        AppRun.idle()
        assertEquals("海风的歌词", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvMusicDetailLyric).text.toString())
    }

    /** G2: the create page refuses an empty description, then creates a song from one. */
    @Test
    fun g2CreateSongFromDescription() {
        start("13900000101")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.containerMusicCreate).performClick()
        AppRun.idle()
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast())
        assertTrue(songs.isEmpty())

        page.view<EditText>(R.id.etSimpleInput).setText("夏天的海边")
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }
        assertTrue(songs.first().s("lyric").contains("夏天的海边"))
        AppRun.waitFor { page.isFinishing.takeIf { it } }
        assertTrue(page.isFinishing)
    }

    /** G4: the create page's "upload audio" refuses an unlisted format, sends a picked mp3 to storage and makes a song of it (music/audioupload). */
    @Test
    fun g4UploadOwnAudioFile() {
        start("13900000104")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        val audio = ByteArray(4096) { it.toByte() }
        fun pick(name: String) {
            page.view<View>(R.id.containerUploadAudio).performClick()
            AppRun.idle(500)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.containerAddVoiceUpload).performClick()
            val file = java.io.File(page.cacheDir, name).apply { writeBytes(audio) }
            val picked = android.content.Intent().setData(android.net.Uri.fromFile(file))
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
            AppRun.idle(500)
        }
        pick("notes.txt") // a format the config does not list is refused
        assertEquals("不支持该格式文件", ShadowToast.getTextOfLatestToast())
        pick("my_voice.mp3")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUploadRecordAfterOK).performClick()
        val song = AppRun.waitFor { songs.firstOrNull() }!!
        assertEquals(2, song["create_type"])
        val stored = backend.server.store.file(song.s("audio_url").removePrefix(backend.url + "/"))!!
        assertTrue(stored.bytes.contentEquals(audio))
    }

    /** G4 recording: "record" on the create page's add-voice sheet records from the microphone (a test source
     *  paced like one) for over the 3 s minimum; stop -> play-back sheet OK -> upload sheet OK -> the WAV is stored
     *  and made a song of (music/audioupload). */
    @Test
    fun g4RecordOwnVoice() {
        start("13900000110")
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int =
                sizeInBytes.also { Thread.sleep(20) }
        })
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.containerUploadAudio).performClick()
        AppRun.idle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.containerAddVoiceRecord).performClick()
        AppRun.idle(500)
        val recorder = ShadowDialog.getLatestDialog()
        AppRun.idle(3500)
        recorder.findViewById<View>(R.id.containerUploadRecordStop).performClick()
        val play = AppRun.waitFor { ShadowDialog.getLatestDialog().takeIf { it !== recorder } }!!
        play.findViewById<View>(R.id.tvRecordPlayOK).performClick()
        AppRun.idle(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUploadRecordAfterOK).performClick()
        val song = AppRun.waitFor { songs.firstOrNull() }!!
        val stored = backend.server.store.file(song.s("audio_url").removePrefix(backend.url + "/"))!!
        assertEquals("RIFF", String(stored.bytes, 0, 4))
    }

    /** G2's AI title: in custom mode the title is streamed in from the typed lyric (music/titleai). */
    @Test
    fun g2AITitleStreamsInFromTheLyric() {
        start("13900000108")
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<View>(R.id.tvCustomTitle).performClick()
        page.view<EditText>(R.id.etCustomMusicLyricInput).setText("[Verse]\n海上的月光\n照亮归途")
        AppRun.idle(600)
        page.view<View>(R.id.tvCustomMusicNameAICreate).performClick()
        val title = page.view<EditText>(R.id.etCustomMusicNameInput)
        AppRun.waitFor { title.text.toString().takeIf { it == "海上的月光" } }
        assertEquals("海上的月光", title.text.toString())
    }

    /** G2's lingli check: a user without lingli is refused (2017) and sent to the buy-lingli page; no song is made. */
    @Test
    fun g2WithoutLingliOpensTheBuyLingliPage() {
        start("13900000109")
        backend.server.store.users.values.first().lingli = 0
        val page = AppRun.open("/app_main/ai_music_create") as AIMusicCreateActivity
        page.view<EditText>(R.id.etSimpleInput).setText("夏天的海边")
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        val agent = AppRun.follow(page) as FragmentActivity
        val web = agent.supportFragmentManager.fragments.single { it is com.solvinix.mainapp.setting.lingli.LingliBuyFragment }
        assertEquals(backend.url + "/h5/lingli_buy", web.requireArguments().getString("lingli_url"))
        assertTrue(songs.isEmpty())
    }

    /** G5: my songs list the song; rename it and delete it from the row's more sheet. */
    @Test
    fun g5RenameAndDeleteMySong() {
        start("13900000105")
        val me = backend.server.store.users.values.first()
        songs.add(Rec(me.mid, backend.server.songJson(me, "旧名字", "歌词", "pop").also { it["status"] = 1 }))
        val page = AppRun.open("/app_main/ai_music_new") as AIMusicNewActivity
        val list = page.view<RecyclerView>(R.id.rvAIMusicList)
        list.rowView(0, R.id.containerMusicMore).performClick()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.containerMusicMoreReName).performClick()
        AppRun.idle()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etMusicReName).setText("新名字")
        rename.findViewById<View>(R.id.tvMusicReNameSave).performClick()
        AppRun.waitFor { songs.first().s("title").takeIf { it == "新名字" } }
        assertEquals("新名字", songs.first().s("title"))

        list.rowView(0, R.id.containerMusicMore).performClick()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.containerMusicMoreDel).performClick()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        AppRun.waitFor { songs.takeIf { it.isEmpty() } }
        assertTrue(songs.isEmpty())
    }

    /** G3 cover: "cover" on my song's more sheet opens the remix page, which hands the song's https address to
     *  music/audioupload (nothing fetches it), shows the processed audio and sends the cover (music/v2/cover). */
    @Test
    fun g3CoverMySong() {
        val src = backend.url.replace("http:", "https:") + "/files/original.mp3"
        val (_, mine) = mySongs("13900000109", "mp3_url" to src)
        mine.moreSheet().findViewById<View>(R.id.containerMusicMoreCover).performClick()
        val page = AppRun.follow(mine)
        val upload = AppRun.waitFor { songs.firstOrNull { it.s("audio_url") == src } }!!
        AppRun.waitFor { page.view<View>(R.id.cardMusicInfo).takeIf { it.isShown } }
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        val covers = AppRun.waitFor { songs.filter { it.s("part_label") == "cover" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], covers.first()["base_music_id"])
    }

    /** G7: the legacy workspace creates a song from its create sheet. */
    @Test
    fun g7LegacyWorkspaceCreatesFromItsSheet() {
        start("13900000107")
        val page = AppRun.open("/app_main/ai_music")
        page.view<View>(R.id.btnMusicCreate).performClick()
        AppRun.idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etSimpleInput).setText("雨夜的钢琴")
        AppRun.idle(600)
        sheet.findViewById<View>(R.id.containerMusicCreate).performClick()
        AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }
        assertTrue(songs.first().s("lyric").contains("雨夜的钢琴"))
    }

    /** G5: from my song's more sheet: make it public (square/switch/music), copy its share link, save its mp3 to the phone. */
    @Test
    fun g5PublicShareAndDownloadMySong() {
        val (song, mine) = mySongs("13900000111", "share_url" to "${backend.url}/h5/share?music=m1", "mp3_url" to backend.server.song("原曲"))
        mine.moreSheet().findViewById<View>(R.id.containerMusicMorePublic).performClick()
        AppRun.waitFor { song["sync_square"]?.takeIf { it == true } }
        assertEquals(true, song["sync_square"])

        mine.moreSheet().findViewById<View>(R.id.containerMusicMoreShare).performClick()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAIMusicShareLink).performClick()
        val clip = AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(song["share_url"], clip)
        ShadowDialog.getLatestDialog().dismiss()

        val saved = ByteArrayOutputStream() // the media store has no provider under Robolectric: the test takes the saved song
        shadowOf(AppRun.app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        mine.moreSheet().findViewById<View>(R.id.containerMusicMoreDownloadMP3).performClick()
        assertEquals("已保存到相册", AppRun.waitFor { ShadowToast.getTextOfLatestToast().takeIf { it != "开始下载" } })
        assertEquals("RIFF", String(saved.toByteArray(), 0, 4))
    }

    /** G3 same style: the more sheet's "same style" opens the create page with my song's style and no title or lyric;
     *  a title is asked for, then a new song in that style is made (no base song). */
    @Test
    fun g3SameStyleAsMySong() {
        val (_, mine) = mySongs("13900000113")
        mine.moreSheet().findViewById<View>(R.id.containerMusicMoreSameStyle).performClick()
        val page = AppRun.follow(mine)
        AppRun.idle(600)
        assertEquals("pop", page.view<EditText>(R.id.etCustomMusicStyleInput).text.toString())
        assertEquals("", page.view<EditText>(R.id.etCustomMusicLyricInput).text.toString())
        page.view<View>(R.id.containerMusicCreate).performClick()
        AppRun.idle()
        assertEquals("请填写歌名", ShadowToast.getTextOfLatestToast())
        page.view<EditText>(R.id.etCustomMusicNameInput).setText("同风格")
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        val made = AppRun.waitFor { songs.filter { it.s("title").startsWith("同风格") }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("pop"), made.first()["tags"])
        assertEquals("", made.first().s("base_music_id"))
    }

    /** G3 version picker: the create page's version label lists the versions; the picked one shows and its key goes with the create (mv). */
    @Test
    fun g3VersionPickerSetsTheSongsVersion() {
        start("13900000115")
        val page = AppRun.open("/app_main/ai_music_create")
        page.view<View>(R.id.containerMusicSimpleVersion).performClick()
        AppRun.idle()
        val versions = shadowOf(AppRun.app).latestPopupWindow.contentView
        versions.findViewById<android.widget.TextView>(R.id.tvVersion1).apply { assertEquals("v4", text.toString()) }.performClick()
        assertEquals("v4", page.view<android.widget.TextView>(R.id.tvMusicSimpleVersion).text.toString())
        page.view<EditText>(R.id.etSimpleInput).setText("晚风")
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        AppRun.waitFor { songs.takeIf { it.isNotEmpty() } }
        assertEquals("chirp-v4", songs.first().s("mv"))
    }

    /** G3 speed-up: my queued song offers "speed up"; music/speed speeds its task up and the reloaded row says so. */
    @Test
    fun g3SpeedUpMyQueuedSong() {
        val (song, mine) = mySongs("13900000116", "status" to 0, "waiting" to true, "showSpeed" to true)
        val list = mine.view<RecyclerView>(R.id.rvAIMusicList)
        list.rowView(0, R.id.tvMusicSpeed).apply { assertTrue(isShown) }.performClick()
        AppRun.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvMusicSpeeding)?.takeIf { it.isShown } }
        assertEquals(true, song["speed"])
        assertTrue(list.rowView(0, R.id.tvMusicSpeeding).isShown)
    }

    /** G3 extend: "extend" on my song's more sheet opens the remix page on its extend tab; the song goes through
     *  music/audioupload; without a start time the extension is refused, with one the longer version is made
     *  from the uploaded song (music/v2/create with base_music_id). */
    @Test
    fun g3ExtendMySong() {
        val src = backend.url.replace("http:", "https:") + "/files/original.mp3"
        val (_, mine) = mySongs("13900000112", "mp3_url" to src)
        mine.moreSheet().findViewById<View>(R.id.containerMusicMoreExtend).performClick()
        val page = AppRun.follow(mine)
        val upload = AppRun.waitFor { songs.firstOrNull { it.s("audio_url") == src } }!!
        AppRun.waitFor { page.view<View>(R.id.containerMusicExtendTop).takeIf { it.isShown } }
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        AppRun.idle()
        assertEquals("请正确调整加长时间", ShadowToast.getTextOfLatestToast())
        page.view<EditText>(R.id.etMusicExtendTime).setText("00:05")
        AppRun.idle(600)
        page.view<View>(R.id.containerMusicCreate).performClick()
        val longer = AppRun.waitFor { songs.filter { it.s("part_label") == "extend" }.takeIf { it.isNotEmpty() } }!!
        assertEquals(upload["music_id"], longer.first()["base_music_id"])
        assertEquals("原曲的歌词", longer.first().s("lyric"))
    }

    /** C5: the home's music tab -> my songs (history entry) -> a song's detail sheet -> more: full song of a piece
     *  (music/fullsong), then split of the full song (music/v2/split). */
    @Test
    fun c5FullSongAndSplitFromTheMusicTab() {
        val home = AppRun.startAtHome()
        signIn("13900000114")
        val me = backend.server.store.users.values.first()
        val piece = backend.server.songJson(me, "片段", "片段的歌词", "pop").also { it["status"] = 1; it["part_label"] = "extend" }
        songs.add(Rec(me.mid, piece))
        home.view<android.widget.LinearLayout>(R.id.llNewHomeTabs).getChildAt(3).performClick()
        AppRun.idle(1000) // the header is bound once the home data is in; taps closer than 500 ms apart are dropped
        home.window.decorView.find(R.id.containerAIMusicHistoryNew)!!.performClick()
        val mine = AppRun.follow(home)
        fun detailMore(): Dialog {
            AppRun.idle(500)
            mine.view<RecyclerView>(R.id.rvAIMusicList).rowView(0, R.id.containerMusicItemContent).performClick()
            AppRun.idle(600)
            // the home under it (still resumed under Robolectric) opens its own detail sheet too: take my songs' one
            ShadowDialog.getShownDialogs().last { it is AIMusicDetailDialog && it.builder.context === mine }.findViewById<View>(R.id.ivMusicDetailMore).performClick()
            AppRun.idle()
            return ShadowDialog.getLatestDialog()
        }
        detailMore().findViewById<View>(R.id.containerMusicMoreMerge).performClick()
        val full = AppRun.waitFor { songs.firstOrNull { it.s("part_label") == "full" } }!!
        assertEquals(piece["music_id"], full["base_music_id"])
        AppRun.waitFor { full["status"]?.takeIf { it == 1 } }
        ShadowDialog.getLatestDialog()?.dismiss()
        AppRun.waitFor { mine.view<RecyclerView>(R.id.rvAIMusicList).adapter?.itemCount?.takeIf { it == 2 } } // the full song, newest first
        detailMore().findViewById<View>(R.id.containerMusicMoreSplit).performClick()
        val parts = AppRun.waitFor { songs.filter { it.s("part_label") == "split" }.takeIf { it.isNotEmpty() } }!!
        assertTrue(parts.all { it["base_music_id"] == full["music_id"] })
    }
}
