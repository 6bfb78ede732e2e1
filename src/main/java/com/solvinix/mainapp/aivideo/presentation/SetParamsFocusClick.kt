/*
 * A click handler for the video list message field: it shows the input mask view and hides the
 * fragment's bottom area, then a coroutine waits briefly before focusing the field and opening the
 * soft keyboard.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetParamsFocusClick(private val fragment: AIVideoModelChangeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireView throws if the fragment has no view when the click is handled.
        val maskView: View = fragment.requireView().findViewById(R.id.viewMaskInputMsgVideoList)
        ViewUtils.visible(maskView)
        fragment.hideBottomArea()
        // The coroutine runs in the fragment's lifecycle scope, so the wait and focus steps are
        // cancelled if that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            delay(100)
            // the fragment's view may be gone by now
            fragment.view?.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList)?.also {
                it.requestFocus()
                // This puts the caret after the last character, so text of length 5 gets selection
                // 5.
                it.setSelection(it.length())
                KeyboardUtils.showSoftInput(it)
            }
        }
    }
}
