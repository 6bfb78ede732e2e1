/*
 * Callback that ignores its string argument and sets the etInputMsg hint to
 * configData.chat.inputModifyImgTip, looking up the view on each call.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.widget.EditText
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

internal class InputHintModifyImgTipListener(
    private val configData: ConfigData,
    private val editFragment: AIChatModelEditFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        val editText = editFragment.requireView().findViewById<EditText>(R.id.etInputMsg)
        editText.hint = configData.chat.inputModifyImgTip
    }
}
