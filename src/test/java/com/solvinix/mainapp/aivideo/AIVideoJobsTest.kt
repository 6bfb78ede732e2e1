package com.solvinix.mainapp.aivideo

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.player.ui.VideoPlayerActivity
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule
import standin.backend.Rec
import standin.backend.obj
import xyz.doikki.videoplayer.player.VideoView

/** Issue 14: the AI video jobs, from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AIVideoJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** H5 + H7: the templates page lists video/tmps/page; a template opens the dialog player, whose
     *  "make the same" opens create with the template's prompt. */
    @Test
    fun h5TemplatesAndH7MakeTheSame() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000143")
        val page = AppRun.open("/app_main/ai_video_creativity")
        val list = page.findViewById<RecyclerView>(R.id.rvAIViewCreativityHome)
        AppRun.waitFor { list.findViewHolderForAdapterPosition(0) }
        AppRun.idle(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = AppRun.follow(page)
        assertTrue(player is AIVideoPlayerDialogActivity)
        player.findViewById<View>(R.id.tvVideoPlayerDialogSame).performClick()
        val create = AppRun.follow(player)
        assertTrue(create is AIVideoCreateActivity)
        AppRun.idle(500)
        assertEquals("海浪拍打礁石", create.findViewById<EditText>(R.id.etInputMsgVideoList).text.toString())
    }

    /** H2 + H3 + H4: the hub's create button opens create, which offers no send button for an empty
     *  prompt; a prompt is sent (video/create), "mine" shows the video until the socket reports it done;
     *  its cover opens the detail with the prompt, whose public switch publishes it. */
    @Test
    fun h2CreateH3MineH4Detail() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000144")
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        hub.findViewById<View>(R.id.ivAIVideoCreate).performClick()
        val create = AppRun.follow(hub)
        val send = create.findViewById<View>(R.id.btnSendVideoList)
        assertFalse(send.isShown)
        create.findViewById<EditText>(R.id.etInputMsgVideoList).setText("小狗在草地上奔跑")
        AppRun.idle(600)
        send.performClick()
        val video = AppRun.waitFor { backend.server.store.all("video").firstOrNull() }!!
        assertEquals("小狗在草地上奔跑", video.s("prompt"))

        val mine = AppRun.waitFor { hub.shown<AIVideoMyListFragment>() }!!
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rvAIVideoList)
        AppRun.waitFor { mine.listAdapter.getItems().filterIsInstance<AIVideoItemData>().firstOrNull { it.status == 1 } }!!
        AppRun.idle(600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivVideoItemImg).performClick()
        val detail = AppRun.follow(hub)
        assertEquals("小狗在草地上奔跑", detail.findViewById<TextView>(R.id.tvVideoDetailPrompt).text.toString())
        detail.findViewById<CompoundButton>(R.id.switcherPublic).isChecked = true
        AppRun.waitFor { video["sync_square"].takeIf { it == true } }
        assertEquals(true, video["sync_square"])
    }

    /** H1 + H6: the hub's discover tab lists the public square; search finds a public video by a word of its prompt. */
    @Test
    fun h1DiscoverH6Search() {
        AppRun.launch()
        listOf("雪山日出", "海边日落").forEach { p ->
            backend.server.store.add("video", Rec(1, obj("video_id" to p, "prompt" to p, "status" to 1, "sync_square" to true, "updated_at" to "1",
                "video_url" to "${backend.server.url}/files/$p.avi", "thumbnail_url" to "", "width" to 160, "height" to 90)))
        }
        val hub = AppRun.open("/app_main/ai_video") as FragmentActivity
        val discover = AppRun.waitFor { hub.shown<AIVideoDiscoverFragment>() }!!
        assertEquals(2, AppRun.waitFor { discover.videoNorListAdapter.getItems().size.takeIf { it == 2 } })

        hub.findViewById<View>(R.id.ivSearchAIVideoHome).apply { assertTrue(isShown) }.performClick()
        AppRun.idle()
        val search = hub.shown<AIVideoSearchFragment>()!!
        val box = search.requireView().findViewById<EditText>(R.id.etAIVideoSearchSearch)
        box.setText("日落")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = AppRun.waitFor { search.videoNorListAdapter.getItems().takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("海边日落"), found.map { (it as AIVideoNorItemData).video.prompt })
    }

    /** S1: the player route (Nav.openPlayer) plays the given URL under its title. */
    @Test
    fun s1PlayVideo() {
        AppRun.launch()
        val url = "${backend.server.url}/files/idea_0.avi"
        val player = AppRun.open("/app_player/player", bundleOf("player_video_url" to url, "player_video_thumb_url" to "", "player_video_title" to "海浪"))
        assertTrue(player is VideoPlayerActivity)
        val bar = player.findViewById<ViewGroup>(R.id.anbPlayer)
        assertTrue(bar.texts().contains("海浪"))
        val video = AppRun.waitFor { player.findViewById<ViewGroup>(R.id.player_container).children.filterIsInstance<VideoView>().firstOrNull() }!!
        assertNotEquals(VideoView.STATE_IDLE, video.currentPlayState)
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) children.flatMap { it.texts() }.toList() else listOfNotNull((this as? TextView)?.text?.toString())
}
