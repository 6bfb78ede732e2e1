/*
 * Drives the app from launch through Me, settings and about-us to the debug tools. It then checks
 * that confirming the server switch restarts the app and sends later calls, including sign-in, to
 * the second rule's server and none to the first.
 */
package com.app.base.debug

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule

/** From the program's start: the debug tools' test-server switch, once confirmed, restarts the app on the Test server. */
@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    /**
     * The Pro environment's server, which the app uses until the switch is confirmed.
     */
    @get:Rule
    val backend = BackendRule()

    /** The Test environment's server. */
    @get:Rule
    val testBackend = BackendRule()

    /** The settings that name each environment's server: `mainapp.server` (Pro) and `mainapp.server.test`. */
    @Before
    fun pointTheEnvironments() {
        System.setProperty("mainapp.server", backend.url)
        System.setProperty("mainapp.server.test", testBackend.url)
    }

    @After
    fun clearTestSetting() {
        System.clearProperty("mainapp.server.test")
    }

    @Test
    fun confirmedServerSwitchMovesTheCalls() {
        val me = AppRun.openMe(backend, null)
        me.findViewById<View>(R.id.clSetting).tap()
        AppRun.waitFor { me.findViewById<View>(R.id.aboutUs) }!!.tap()
        val debug = AppRun.waitFor { me.findViewById<View>(R.id.btnDebug) }!!
        // Twenty taps, with half a second of main-looper time between them, open the debug tools.
        repeat(20) {
            debug.tap()
            AppRun.idle(500)
        }
        val tools = AppRun.follow(me) as DebugActivity
        // Before the switch, the API base still comes from the Pro server.
        assertEquals(backend.url + "/api/v1/", DataContext.baseApiUrl())

        // Opens the switch's confirmation dialog; the next line presses its positive button.
        tools.findViewById<View>(R.id.debugSwtichModelBtn).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The app starts over: the cleared data asks for the agreement again, then the guide.
        val launcher = AppRun.follow(tools)
        // The tools screen finishes once the launcher has started again.
        assertTrue(tools.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogDesTvOk).tap()
        val guide = AppRun.follow(launcher)
        // Skipping the guide leads to the home screen.
        guide.findViewById<View>(R.id.tvGuideJump6).tap()
        AppRun.follow(guide) as FragmentActivity

        assertEquals(testBackend.url + "/api/v1/", DataContext.baseApiUrl())
        assertEquals("ws://" + testBackend.url.removePrefix("http://") + "/web_socket", DataContext.webSocketURL())
        // Sign-in goes through the app's own login screen, so the new user record appears on
        // whichever server the app now uses.
        AppRun.signIn(testBackend, "13800000901")
        assertEquals("13800000901", testBackend.server.store.users.values.single().phone)
        // No user was made on the Pro server, so no sign-in reached it.
        assertTrue(backend.server.store.users.isEmpty())
        // The token the app keeps is the Test server's token with a Bearer prefix.
        assertEquals(testBackend.server.store.users.values.single().token, AppContext.appDataSource().user().token!!.removePrefix("Bearer "))
    }
}
