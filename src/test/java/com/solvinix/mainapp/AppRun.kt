package com.solvinix.mainapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.solvinix.mainapp.main.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the program as a device does (tests start a BackendRule first): Robolectric has created
 * ArchAppContext from the manifest; [launch] starts the MAIN/LAUNCHER activity, accepts the
 * agreement on a first run and starts every activity the app opens in turn.
 */
object AppRun {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher and follows the screens it opens; returns the one left on screen. */
    fun launch(acceptAgreement: Boolean = true): Activity {
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        if (acceptAgreement) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialogDesTvOk)?.performClick()
        }
        return follow(launcher)
    }

    /** Opens an ARouter route the way the app does, then follows what it starts. */
    fun open(path: String, extras: android.os.Bundle? = null): Activity {
        ARouter.getInstance().build(path).with(extras).navigation(app)
        return follow(null)
    }

    /** Starts each activity the app has started, until none follows; returns the last one. */
    fun follow(from: Activity?): Activity {
        var last = from
        repeat(12) {
            val next = waitFor { shadowOf(app).nextStartedActivity } ?: return last!!
            last = start(next)
        }
        return last!!
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** Lets the main looper run while the app's background threads (network, disk) work. */
    fun idle(millis: Long = 300) {
        var left = millis
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
        }
    }

    /** Idles until [check] gives a value, at most 4 s. */
    fun <T> waitFor(check: () -> T?): T? {
        repeat(40) {
            check()?.let { return it }
            idle(100)
        }
        return check()
    }
}
