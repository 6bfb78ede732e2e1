/*
 * When run, focuses the dialog's prompt input, moves the cursor to the end of the text and shows
 * the soft keyboard; it does nothing if the input view is not found.
 */
package com.solvinix.mainapp.aivideo.dialog

import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.main.R

internal class FocusInputRunnable(private val setCameraCallback: AIVideoExtendDialog) : Runnable {
    override fun run() {
        val editText = setCameraCallback.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)
        if (editText != null) {
            editText.requestFocus()
            // Selection at the text length puts the cursor after the last character; for 12
            // characters, the cursor sits at 12.
            editText.setSelection(editText.length())
            KeyboardUtils.showSoftInput(editText)
        }
    }
}
