package com.solvinix.mainapp

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.solvinix.mainapp.main.R
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import java.io.File
import java.time.Duration

/**
 * Starts the program as a device does: Robolectric creates ArchAppContext from the manifest, the
 * MAIN/LAUNCHER activity starts against the backend stand-in, each activity it opens is started in
 * turn, and what is on screen at the end is saved to target/start.png.
 * Run: mvn -B -o test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 * (-Dstart.accept=true taps the agreement's accept button on a first run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        repeat(12) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("StartMain: started ${type.name}")
            if (System.getProperty("start.accept") == "true") {
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.dialogDesTvOk)?.performClick()
            }
            var next = shadowOf(app).nextStartedActivity
            for (wait in 0 until 40) {
                if (next != null) break
                Thread.sleep(100) // network and disk work runs on background threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(app).nextStartedActivity
            }
            intent = next ?: return save(activity!!)
        }
        save(activity!!)
    }

    private fun save(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
        }
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartMain: on screen ${activity.javaClass.name}${dialog?.let { " with ${it.javaClass.name}" } ?: ""}; saved target/start.png")
    }
}
