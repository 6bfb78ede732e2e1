package com.solvinix.mainapp.aidraw

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.data.DataContext
import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aidraw.data.AIDrawApi
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawRepository
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.app.base.widget.mosaic.DrawingView
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.aidraw.presentation.edit.AIDrawImgLocalReDrawActivity
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.detail.AIDrawImageDetailActivity
import com.solvinix.mainapp.home.data.AgentData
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

    /** F2 image to image: 图生图 from the type dialog refuses to draw without a picture; a gallery picture, quoted whole, is uploaded and drawn. */
    @Test
    fun f2_imageToImage() {
        startSignedIn("13800000072")
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val studio = studio()
        studio.requireView().findViewById<View>(R.id.containerLeftTop).performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDrawType)
        AppRun.waitFor { (0 until types.childCount).map { types.getChildAt(it) }.firstOrNull { it.withText("图生图") != null } }!!.performClick()
        AppRun.idle()
        studio.draw("把它画成油画")
        assertEquals("图生图至少选择1张图片", ShadowToast.getTextOfLatestToast())

        studio.requireView().findViewById<View>(R.id.btnPhotos).performClick()
        val activity = studio.requireActivity()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "photo.png").apply { writeBytes(Media.png(64, 64, "photo")) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.waitFor { studio.requireView().findViewById<View>(R.id.ivAIDrawSelectedImg) }!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnQuote).performClick()

        studio.draw("把它画成油画")
        val sent = AppRun.waitFor { store.all("drawmsg").firstOrNull { it.s("draw_type") == "ImgToImg" && it["is_user_message"] == true } }!!
        assertTrue(sent.s("content").contains("/oss/"))
        AppRun.waitFor { studio.finished() }!!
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

    /** F6 my works, F7 image detail: Me -> gallery lists the picture; its detail favours it and copies its prompt; a long press deletes it. */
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

        detail.finish()
        AppRun.idle()
        val works = store.all("work").size
        list.findViewById<View>(R.id.ivImage).performLongClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<View>().also { confirm.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "删除" }.performClick()
        AppRun.waitFor { store.all("work").takeIf { it.size == works - 1 } }!!
    }
}
