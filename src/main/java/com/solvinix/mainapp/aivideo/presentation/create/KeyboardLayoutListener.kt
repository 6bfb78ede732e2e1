/*
 * Shows or hides the prompt tip card as the soft keyboard opens and closes. It compares the view's
 * current height with a baseline height kept in the fragment's modelType field. A drop of more
 * than 200 px counts as the keyboard being open.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import android.view.View
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.aivideo.card.AIVideoPromptTipCard
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.main.R

class KeyboardLayoutListener(val fragment: AIVideoCreateFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A baseline of 0 means no height has been recorded yet, so the first layout only stores
        // the height.
        if (fragment.modelType == 0) {
            fragment.modelType = v.height
            return
        }

        val diff = fragment.modelType - v.height
        // Example: a baseline of 2000 and a height of 1600 give a diff of 400, so the keyboard
        // counts as open and the card is hidden.
        val isKeyboardVisible = diff > 200

        val container = fragment.view?.findViewById<AIVideoPromptTipCard>(R.id.cardPromptTipVideoList)

        container?.let { view ->
            val noInput = !isKeyboardVisible &&
                fragment.view?.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList)
                    ?.text
                    .isNullOrEmpty() &&
                fragment.videoViewModel.typeBottomView == 0

            // The card shows only when the keyboard is closed, the input field is empty and
            // typeBottomView is 0.
            view.setVisible(!isKeyboardVisible && noInput)
        }

        if (!isKeyboardVisible) {
            // The baseline is refreshed only while the keyboard is closed, so an open keyboard
            // never lowers it.
            fragment.modelType = v.height
        }
    }
}
