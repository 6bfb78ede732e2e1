/*
 * Click handler that clears the selected prompts. It hides the selected-prompts bottom sheet,
 * clears the fragment's selection, sets promptSuppressed, and then deletes the text under each
 * prompt tag span from the input field.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.aidraw.inputtag.prompt.TagPromptSpan
import com.solvinix.mainapp.main.R

class SetPromptClear(private val fragment: AIDrawBaseFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // When nothing is selected, the click leaves the sheet and the text untouched.
        if (fragment.selectedCount == 0) return
        fragment.promptSelectedBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        fragment.clearSelectedPrompts()
        // The input text is edited only when a prompt span and the input view both exist; the
        // selection is already cleared by this point.
        if (fragment.promptSpan == null) return
        val tv = fragment.view?.findViewById<TagSelectionEditText?>(R.id.etInputMsg) ?: return
        fragment.promptSuppressed = true

        val text: EditText = tv
        var nowStr: SpannableStringBuilder = fragment.promptSpan!!
        // 按提示词标签的位置删除输入框中对应的文本，每次删除后重新取输入框内容
        val arr = nowStr.getSpans(0, nowStr.length, TagPromptSpan::class.java)
        for (s in arr) {
            val start = nowStr.getSpanStart(s)
            val end = nowStr.getSpanEnd(s)
            // A span whose end lies past the field's current length is skipped rather than
            // deleted.
            if (end <= text.editableText.length) {
                text.editableText.delete(start, end)
                // Rebuilding from the edited text makes later span lookups use positions in the
                // shortened field.
                nowStr = SpannableStringBuilder(text.editableText)
            }
        }
    }
}
