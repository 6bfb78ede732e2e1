package com.solvinix.mainapp.socket

import androidx.lifecycle.Observer
import com.app.base.AppContext
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** The socket, the push binding (the landing page: MfrMessageActivityTest) and the user reload, from the program's start (the upgrade check: AppUpgradeCheckerTest). */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @get:Rule
    val backend = BackendRule()

    private fun mid() = AppContext.appDataSource().user().mid

    /** After login the app's socket is open for the user; a pushed draw progress reaches the draw bus. */
    @Test
    fun pushedProgressReachesItsBus() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000151")
        AppRun.waitFor { backend.server.socketCount(mid()).takeIf { it > 0 } }
        var received: DrawMessage? = null
        AIDrawEventBus.get<DrawMessage>("receiver_ai_draw_progress").observeForever(Observer { received = it })
        backend.server.push(mid(), "draw", "push_create_status", mapOf("message_id" to "m77", "status" to 1))
        // the bus is sticky: an earlier draw in this JVM is delivered at once; wait for the pushed one
        AppRun.waitFor { received?.takeIf { it.message_id == "m77" } }
        assertEquals("m77", received!!.message_id)
    }

    /** The start calls bind this device's push token (the push stand-in's) to the signed-in user. */
    @Test
    fun startBindsThePushToken() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000153")
        AppRun.follow(AppRun.start(AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!))
        val token = PushAgent.getInstance(AppRun.app).registrationId
        assertEquals(token, AppRun.waitFor { backend.server.store.users.values.single().deviceToken.takeIf { it.isNotEmpty() } })
    }

    /** Home reloads the user (lingli) when it shows (logging out from the user center's info screen: MeJobsTest.profileLogsOut). */
    @Test
    fun userReloadRefreshesTheUser() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000152")
        val mid = mid()
        backend.server.store.users[mid]!!.lingli = 77
        AppRun.open("/app_main/new_home")
        AppRun.waitFor { AppContext.appDataSource().user().integral.balance.takeIf { it == 77 } }
        assertEquals(77, AppContext.appDataSource().user().integral.balance)
    }
}
