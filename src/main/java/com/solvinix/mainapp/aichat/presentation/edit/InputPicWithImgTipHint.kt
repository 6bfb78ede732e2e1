/*
 * A (String) -> Unit callback that ignores its argument and sets the message box hint to
 * inputPicWithImgTip.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.widget.EditText
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class InputPicWithImgTipHint(
    private val data: ConfigData,
    private val fragment: AIChatModelEditFragment
) : (String) -> Unit {

    override fun invoke(string: String) {
        // The !! means the fragment's view must exist when this runs.
        val editText = fragment.view!!.findViewById<EditText>(R.id.etInputMsg)
        editText.hint = data.chat.inputPicWithImgTip
    }
}
