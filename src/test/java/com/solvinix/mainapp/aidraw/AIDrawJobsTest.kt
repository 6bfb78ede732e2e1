package com.solvinix.mainapp.aidraw

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawNewFragment
import com.solvinix.mainapp.login.PhoneLoginFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        return AppRun.waitFor { activity.fragment<AIDrawNewFragment>() }!!
    }

    private inline fun <reified T : Fragment> FragmentActivity.fragment(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { it.view != null }

    private fun AIDrawNewFragment.shown(): List<DrawMessage> = drawAdapter.getItems().filterIsInstance<DrawMessage>()

    private fun AIDrawNewFragment.finished(): DrawMessage? = shown().lastOrNull { !it.is_user_message && it.status == 3 }

    private fun AIDrawNewFragment.draw(prompt: String) {
        requireView().findViewById<EditText>(R.id.etInputMsg).setText(prompt)
        AppRun.idle(600)
        requireView().findViewById<TextView>(R.id.btnDraw).performClick()
    }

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
}
