/*
 * Checks that the mainapp.server system property decides the API, WebSocket and web base addresses
 * that DataContext builds. Robolectric runs it with a small test application that fills its
 * storage before the base onCreate runs.
 */
package com.app.base.data

import android.app.Activity
import com.app.base.AppContext
import com.app.base.data.app.StorageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataContextTest.App::class)
class DataContextTest {

    /** The application base with its storage, as Hilt would hand it over. */
    class App : AppContext() {
        override fun isReadAgreementAccepted() = false
        override fun navigateToLauncher(activity: Activity) {}
        override fun onCreate() {
            val storage = StorageManager(this)
            // Wraps the one StorageManager in a dagger.Lazy, so every read of storageManager
            // returns that same instance. The field is set before super.onCreate, so it is filled
            // when the base setup runs.
            storageManager = dagger.Lazy { storage }
            super.onCreate()
        }
    }

    @After
    fun clearSetting() {
        // Clears the property so later tests in the same JVM build their addresses without this
        // server.
        System.clearProperty("mainapp.server")
    }

    @Test
    fun serverSettingWinsOverTheEnvironment() {
        System.setProperty("mainapp.server", "http://127.0.0.1:8765")
        // From the one server, the API base gets /api/v1/, the WebSocket address swaps http for ws
        // and adds /web_socket, and the web base gets /h5/.
        assertEquals("http://127.0.0.1:8765/api/v1/", DataContext.baseApiUrl())
        assertEquals("ws://127.0.0.1:8765/web_socket", DataContext.webSocketURL())
        assertEquals("http://127.0.0.1:8765/h5/", DataContext.baseWebUrl())
    }
}
