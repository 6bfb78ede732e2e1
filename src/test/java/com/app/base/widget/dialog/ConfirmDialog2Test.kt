/*
 * Checks the buttons of showConfirmDialog under Robolectric. The positive button runs its action
 * once and closes the dialog; the cancel button closes it without running the action. Buttons are
 * found by their text in the dialog's views.
 */
package com.app.base.widget.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialog2Test {

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null when none
     * does.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun positiveButtonRunsItsActionAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0
        val dialog = activity.showConfirmDialog {
            setTitle("无法使用语音")
            setPositiveText("去开启")
            setOnPositiveClick { runs++ }
        }
        findText(dialog.window!!.decorView, "去开启")!!.performClick()
        assertEquals(1, runs)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelOnlyCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0
        val dialog = activity.showConfirmDialog { setOnPositiveClick { runs++ } }
        // This test sets no cancel text, so it relies on the label the dialog shows by default.
        findText(dialog.window!!.decorView, "取消")!!.performClick()
        assertEquals(0, runs)
        assertFalse(dialog.isShowing)
    }
}
