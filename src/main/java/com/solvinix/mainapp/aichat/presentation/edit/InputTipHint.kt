/*
 * A (String) -> Unit callback that ignores its argument and applies the config's inputTip to the
 * message box hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.widget.EditText
import android.widget.TextView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class InputTipHint(
    private val data: ConfigData,
    private val fragment: AIChatModelEditFragment
) : (String) -> Unit {

    override fun invoke(string: String) {
        val editText = fragment.view!!.findViewById<EditText>(R.id.etInputMsg)
        editText.hint = data.chat.inputTip

        // It also writes the same tip into tvInputDefault's text, so both views show it.
        val editText1 = fragment.view!!.findViewById<TextView>(R.id.tvInputDefault)
        editText1.text = data.chat.inputTip
    }
}
