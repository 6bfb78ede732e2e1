package com.solvinix.mainapp.aivideo

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aivideo.player.AIVideoPlayerDialogActivity
import com.solvinix.mainapp.aivideo.presentation.create.AIVideoCreateActivity
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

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
}
