package com.solvinix.mainapp.socket

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.AppRepository
import com.app.base.data.app.StorageManager
import com.app.base.websocket.SharedSingleton
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.data.MainApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendRule

/** U1 realtime updates: after login the dispatcher connects with the user's token and routes a pushed frame to its bus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WsMessageDispatcherTest.App::class)
class WsMessageDispatcherTest {

    /** The application base with its storage and account data, as Hilt would hand them over. */
    class App : AppContext() {
        override fun isReadAgreementAccepted() = false
        override fun navigateToLauncher(activity: Activity) {}
        override fun onCreate() {
            val storage = StorageManager(this)
            storageManager = dagger.Lazy { storage }
            val data by lazy { AppRepository(this, RetrofitHelp(DataContext.baseApiUrl()), storage) }
            appDataSource = dagger.Lazy<AppDataSource> { data }
            super.onCreate()
        }
    }

    @get:Rule
    val backend = BackendRule()

    @After
    fun closeSocket() {
        SharedSingleton.instance?.clear()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun pushedDrawProgressReachesTheDrawBus() {
        val phone = "13800000061"
        val mainApi = RetrofitHelp(DataContext.baseApiUrl()).create(MainApi::class.java)
        mainApi.sendPhoneCode(mapOf("phone_number" to phone, "country_code" to 86, "type" to 3)).blockingFirst()
        val login = mainApi.phoneLogin(mapOf("phone" to phone, "verification_code" to backend.smsCode(phone)!!, "platform" to 5))
            .optionalExtractor().blockingFirst().get()
        // what the login screens store
        AppContext.appDataSource().saveUser(login.user!!.apply { token = "Bearer ${login.token}" })

        WsMessageDispatcher.connect(ApplicationProvider.getApplicationContext())
        val mid = login.user!!.mid
        waitFor { backend.server.socketCount(mid) == 1 }

        var received: DrawMessage? = null
        AIDrawEventBus.get<DrawMessage>("receiver_ai_draw_progress").observeForever { received = it }
        backend.server.push(mid, "draw", "push_create_status", mapOf("message_id" to "m77", "status" to 1))
        waitFor { received != null }
        assertEquals("m77", received!!.message_id)
    }
}
