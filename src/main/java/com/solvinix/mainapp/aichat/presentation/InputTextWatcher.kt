/*
 * Reacts to every edit of the chat input box. It caps the text at 10000 characters and shows or
 * hides the send, voice and zoom controls from the current text. When the top-fast switch is on
 * and the text is not blank, it also shows the rule card. It reads AIChatFragment state
 * (isSending, fromModifyImg, modelName, message capacities) and calls back into the fragment for
 * the send-button state and the top-fast input. Any exception thrown along the way is logged and
 * not rethrown.
 */
package com.solvinix.mainapp.aichat.presentation

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import logging.core.Logger
import cn.gravity.android.ifNotNullWithData

class InputTextWatcher(val fragment: AIChatFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        s.ifNotNullWithData {
            try {
                if (this.length > 10000) {
                    ToastUtils2.show("最多输入10000个字")
                    // setText fires this watcher again at once with exactly 10000 characters,
                    // which passes the length check, so the re-entry stops after one level.
                    fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText(this.subSequence(0, 10000))
                    // The cursor goes to the end; 10000 is a valid index because the new text is
                    // exactly that long.
                    fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setSelection(10000)
                }
                // The send icon shows only for non-blank text. The voice button shows only when
                // the text is blank, nothing is sending and fromModifyImg is false.
                fragment.view?.findViewById<ImageView>(R.id.ivSendMsg)?.let { ViewUtils.setVisible(
                    it, this.trim().isNotEmpty()
                ) }
                fragment.view?.findViewById<ImageView>(R.id.btnVoice)?.let { ViewUtils.setVisible(it, this.trim().isEmpty() && !fragment.isSending && !fragment.fromModifyImg) }
                // Before the first layout pass the EditText layout is null, so it counts as 0
                // lines and the zoom button stays hidden; 3 or more lines show it.
                fragment.view?.findViewById<ImageView>(R.id.ivZoomInput)?.let { ViewUtils.setVisible(
                    it, (fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.layout?.lineCount ?: 0) > 2
                ) }
                fragment.onSendButtonState()

                // requireView throws if the fragment has no view; that lands in the catch below.
                // The rule card shows only with the switch on and non-blank text, and is hidden in
                // every other case.
                if (fragment.requireView().findViewById<Switch>(R.id.switcherChatInputTopFast).isChecked && this.trim().isNotEmpty()) {
                    // The card is filled only while it is hidden, so typing more characters does
                    // not rebuild an already visible card.
                    if (!ViewUtils.isVisible(fragment.requireView().findViewById<LingliRuleCard>(R.id.cardChatLingliRuleCount))) {
                        // Image-modify mode gets the draw rule and plain chat gets the chat rule;
                        // both receive a mutable copy of the fragment's capacities.
                        if (fragment.fromModifyImg) {
                            LingliRuleUtils.showDrawRule(fragment.requireView().findViewById(R.id.cardChatLingliRuleCount), fragment.modelName, fragment.getMessageCapacities().toMutableList(), fragment.mainNavigator)

                        } else {
                            LingliRuleUtils.showChatRule(fragment.requireView().findViewById(R.id.cardChatLingliRuleCount), fragment.modelName, fragment.getMessageCapacities().toMutableList(), fragment.mainNavigator)

                        }
                    }
                } else {
                    ViewUtils.hide(fragment.requireView().findViewById<LingliRuleCard>(R.id.cardChatLingliRuleCount))
                }
                fragment.updateTopFastInput()
            } catch (e: Exception) {
                Logger.logThrow("error: $e")
            }
        }
    }

}
