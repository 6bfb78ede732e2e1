/*
 * On a click, unless the voice card is showing, it replaces the placeholder with the EditText,
 * makes the field focusable and opens the soft keyboard for it.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aichat.presentation.card.AIChatVoiceCard
import com.solvinix.mainapp.main.R

class ShowInputOnClick(private val fragment: AIChatFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // While the voice card is visible the click does nothing, so text input never opens over
        // voice input.
        if (!ViewUtils.isVisible(fragment.requireView().findViewById<AIChatVoiceCard>(R.id.cardVoice))){
            ViewUtils.hide(fragment.requireView().findViewById<TextView>(R.id.tvInputDefault))
            ViewUtils.show(fragment.requireView().findViewById<EditText>(R.id.etInputMsg))
            // Focusable is set before showSoftInput so the field can take focus for the keyboard.
            fragment.requireView().findViewById<EditText>(R.id.etInputMsg).isFocusable = true
            KeyboardUtils.showSoftInput(fragment.requireView().findViewById<EditText>(R.id.etInputMsg))
        }
    }
}
