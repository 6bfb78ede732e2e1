/*
 * Records the text and cursor of the extend dialog's prompt field around each edit into the
 * dialog's internal fields, then refreshes the rule card and runs the tag deletion check. The
 * three callbacks run before, during and after each edit in that order, so onInputChanged sees the
 * earlier text and cursor from that same edit.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.main.R

class SetInputTextWatcher(private val dialog: AIVideoExtendDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Copied into a new builder because s is the live text, which changes right after this
        // call.
        dialog.textBeforeChange = SpannableStringBuilder(s)
        dialog.selectionStart = dialog.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.selectionStart

        dialog.selectionEnd = dialog.findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoExtend)!!.selectionEnd

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dialog.textAfterChange = SpannableStringBuilder(s)
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // Exceptions from the refresh or tag handling are caught and logged instead of being
        // thrown from the watcher.
        AndroidUiUtils.ifNotNull(s) { editable: Editable ->
            try {
                // Passes true so a card that is already visible is not rebound on each keystroke.
                dialog.refreshLingliRuleCard(true)
                // Taken again after the edit so handleTagDeletion sees the final text.
                dialog.textAfterChange = SpannableStringBuilder(s)
                dialog.onInputChanged(editable)

            }catch (e:Exception){
                Logger.error("error: $e")
            }
        }

    }

}
