package com.solvinix.mainapp

import android.app.Activity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendRule
import java.io.File

/**
 * Starts the program as a device does: Robolectric creates ArchAppContext from the manifest, the
 * MAIN/LAUNCHER activity starts against the backend stand-in, each activity it opens is started in
 * turn (AppRun.launch), and what is on screen at the end is saved to target/start.png.
 * Run: mvn -B -o test -Dtest=StartMain -Dsurefire.failIfNoSpecifiedTests=false
 * (-Dstart.accept=true taps the agreement's accept button on a first run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartMain {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() = save(AppRun.launch(System.getProperty("start.accept") == "true"))

    private fun save(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val file = AppRun.shot(activity, "start").copyTo(File("target/start.png"), overwrite = true)
        println("StartMain: on screen ${activity.javaClass.name}${dialog?.let { " with ${it.javaClass.name}" } ?: ""}; saved $file")
    }

}
