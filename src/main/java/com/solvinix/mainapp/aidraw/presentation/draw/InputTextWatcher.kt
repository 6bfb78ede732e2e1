/*
 * Keeps the fragment's shared prompt state and bottom controls in step with edits to the
 * etInputMsg field. beforeTextChanged saves the old text into lastInputSpan with the selection bounds,
 * and onTextChanged saves the new text into promptSpan. afterTextChanged then applies the length
 * cap, notifies the fragment and picks the button row.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.annotation.SuppressLint
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R
import util.log.Logger
import cn.gravity.android.ifNotNullWithData

class InputTextWatcher(
    private val fragment: AIDrawBaseFragment,
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        fragment.lastInputSpan = SpannableStringBuilder(s)
        // The selection is read before the edit is applied, so cursorStart and cursorEnd refer to
        // the text saved in lastInputSpan.
        fragment.cursorStart = fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).selectionStart
        fragment.cursorEnd = fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg).selectionEnd
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.promptSpan = SpannableStringBuilder(s)
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        s.ifNotNullWithData {
            try {
                // Text of only spaces trims to empty and leaves the draw button unhighlighted.
                // This runs before the cap check, so over-long text also updates it.
                fragment.setDrawButtonHighlight(this.trim().isNotEmpty())
                // The prompt is capped at 10000 characters
                if (this.length > 10_000) {
                    ToastUtils2.showToast("最多输入10000个字")
                    // setText fires this watcher again, and that pass sees exactly 10,000
                    // characters, takes the else branch and updates promptSpan.
                    fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setText(this.subSequence(0, 10_000))
                    fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)?.setSelection(10_000)
                }
                else {
                    fragment.promptSpan = SpannableStringBuilder(s)
                    fragment.onPromptTextChanged(this)
                    // A 14-character prompt switches to the vertical button row, while a
                    // 13-character prompt keeps the horizontal one.
                    if (this.length > 13) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).let { ViewUtils.show(it) }
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).let { ViewUtils.hide(it) }
                        val ivZoomInput = fragment.requireView().findViewById<ImageView>(R.id.ivZoomInput)
                        val editText = fragment.requireView().findViewById<TagSelectionEditText>(R.id.etInputMsg)
                        // A field that has not been laid out has a null layout, which counts as 0
                        // lines, so the zoom icon shows only from the fourth line.
                        val lineCount = editText?.layout?.lineCount ?: 0
                        ViewUtils.setVisible(ivZoomInput, lineCount > 3)
                    } else {
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomVerticalBtn).let { ViewUtils.hide(it) }
                        fragment.requireView().findViewById<LinearLayout>(R.id.containerBottomHorizontalBtn).let { ViewUtils.show(it) }
                    }
                    fragment.checkLingliRule(true)
                }
            }
            catch (e: Exception) {
                // The error is logged and not rethrown out of the text callback.
                Logger.error("error: $e")
            }
        }
    }
}
