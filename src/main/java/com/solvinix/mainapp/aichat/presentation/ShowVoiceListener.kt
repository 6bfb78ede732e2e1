/*
 * Handles voice input events for the chat fragment. Recognized text is kept in lastPrompt, and the
 * final result restores the text input with that prompt filled in. Cancelling restores text input
 * without changing its content. After speech ends, the user is told to try again if no text was
 * recognized.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aichat.presentation.card.VoiceInputListener
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowVoiceListener(private val fragment: AIChatFragment): VoiceInputListener {
    override fun onResult(result: String, isFinal: Boolean) {
        // An empty partial result leaves the earlier prompt in place.
        if (result.isNotEmpty()) {
            fragment.lastPrompt = result
        }
        if (isFinal) {
            // Switch back to text input, prefilled with the recognized prompt
            fragment.view?.findViewById<ConstraintLayout?>(R.id.containerBottomNew)?.let {
                fragment.view?.findViewById<ConstraintLayout>(R.id.containerBottomNew)?.visible()
                // The voice button is toggled only while voice mode is on, so the input ends up in
                // text mode.
                if (fragment.isVoiceOn) {
                    fragment.onVoiceButtonUpdate()
                }
                fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.visible()
                fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText(
                    fragment.lastPrompt
                )
                fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.isFocusable = true
                // Selecting everything on focus lets the user type over the recognized prompt in
                // one step.
                fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setSelectAllOnFocus(true)
                fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.gone()
                KeyboardUtils.showSoftInput(fragment.requireView().findViewById<EditText>(R.id.etInputMsg))
            }
        }
    }

    override fun onCancel() {
        if (fragment.isVoiceOn) {
            fragment.onVoiceButtonUpdate()
        }
        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.visible()
        fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.isFocusable = true
        fragment.view?.findViewById<TextView>(R.id.tvInputDefault)?.gone()
        // Unlike the final-result path, this opens the keyboard through the activity rather than
        // through the input field.
        KeyboardUtils.showSoftInput(fragment.requireActivity())
    }

    override fun onEndOfSpeech() {
        fragment.lifecycleScope.launch {
            // The half-second wait lets a result that arrives just after speech ends fill
            // lastPrompt before the empty check.
            delay(500)
            if (fragment.lastPrompt.isEmpty()) {
                // Asks the user to speak again when nothing was recognized.
                ToastUtils2.show("抱歉，我没听清楚，请重新使用语音输入。")
            }
        }
    }
}
