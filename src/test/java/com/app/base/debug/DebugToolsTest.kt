package com.app.base.debug

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.DataContext
import com.app.base.data.app.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** T1: the debug screen's test-server switch, once confirmed, points the app's addresses at the Test environment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DebugToolsTest.App::class)
class DebugToolsTest {

    class App : AppContext() {
        var restarted = false
        override fun isReadAgreementAccepted() = false
        override fun navigateToLauncher(activity: Activity) {
            restarted = true
        }
        override fun onCreate() {
            val storage = StorageManager(this)
            storageManager = dagger.Lazy { storage }
            super.onCreate()
        }
    }

    @Test
    fun confirmedTestServerSwitchChangesTheAddressesAndRestarts() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertEquals("https://api.app-service.example/api/v1/", DataContext.baseApiUrl())

        activity.findViewById<CompoundButton>(R.id.debugSwtichModelBtn).isChecked = true
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://api-t.app-service.example/api/v1/", DataContext.baseApiUrl())
        assertEquals("wss://api-t.app-service.example/web_socket", DataContext.webSocketURL())
        assertEquals("http://test-h5.webapp.example/", DataContext.baseWebUrl())
        assertTrue((activity.application as App).restarted)
        assertTrue(activity.isFinishing)
    }
}
