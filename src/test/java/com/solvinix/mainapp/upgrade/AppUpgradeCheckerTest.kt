package com.solvinix.mainapp.upgrade

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule

/** The upgrade check, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeCheckerTest {

    @get:Rule
    val backend = BackendRule()

    /** A published release is offered by the legacy home (the only screen that checks); "立即更新" downloads it in UpgradeService and asks to install it. */
    @Test
    fun newerVersionIsOfferedDownloadedAndInstalled() {
        backend.server.store.publish("9.9.9", "修复问题")
        AppRun.startAtHome()
        AppRun.open("/app_main/home")
        val dialog = AppRun.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AppUpgradeDialog } }!!
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tvUpgradeLog).text.toString())
        dialog.findViewById<View>(R.id.tvUpgrade).tap()
        val serviceIntent = AppRun.waitFor { shadowOf(AppRun.app).nextStartedService }!!
        assertEquals(UpgradeService::class.java.name, serviceIntent.component!!.className)
        assertEquals(backend.url + "/files/app-9.9.9.apk", serviceIntent.getStringExtra("url_key"))
        Robolectric.buildService(UpgradeService::class.java, serviceIntent).create().startCommand(0, 1)
        val install = AppRun.waitFor(100) { shadowOf(AppRun.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }!!
        assertEquals("application/vnd.android.package-archive", install.type)
        // Android 7+ refuses a file: link handed to another app; the package goes out through utilcode's FileProvider.
        assertEquals("content", install.data!!.scheme)
        assertEquals("stand-in package 9.9.9", AppRun.app.contentResolver.openInputStream(install.data!!)!!.use { String(it.readBytes()) })
    }

}
