package com.solvinix.mainapp.upgrade

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.app.base.data.DataContext
import com.blankj.utilcode.util.Utils
import com.solvinix.mainapp.data.model.UpgradeData
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUpgradeCheckerTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AppUpgradeChecker.init(AppUpgradeInteractor())
        AppUpgradeChecker.checkUpgrade(
            UpgradeData(updateLog = "修复问题", downloadUrl = DataContext.baseWebUrl() + "upgrade", isUpgrade = true, version = "9.9.9")
        )

        val dialog = ShadowDialog.getLatestDialog() as AppUpgradeDialog
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tvUpgradeLog).text.toString())
        dialog.findViewById<TextView>(R.id.tvUpgrade).performClick()

        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(UpgradeService::class.java.name, serviceIntent.component!!.className)
        Robolectric.buildService(UpgradeService::class.java, serviceIntent).create().startCommand(0, 1)
        var install: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (install == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            install = shadowOf(app).nextStartedActivity
        }
        assertNotNull(install)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(install.data!!.path!!).length() > 0)
    }
}
