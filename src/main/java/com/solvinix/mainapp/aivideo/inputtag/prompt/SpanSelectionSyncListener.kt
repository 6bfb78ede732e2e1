/*
 * A selection listener that widens a selection so it never begins or ends strictly inside a prompt
 * tag. For each tag span, a start edge inside the tag moves back to the tag's start, and an end
 * edge inside the tag moves forward to its end. Edges sitting exactly on a tag boundary are left
 * where they are.
 */
package com.solvinix.mainapp.aivideo.inputtag.prompt

import android.text.SpannableStringBuilder
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText

class SpanSelectionSyncListener(
    private val editText: CameraSelectionEditText
) : CameraSelectionEditText.OnSelectionChangeListener {

    override fun onSelectionChanged2(selStart: Int, selEnd: Int) {
        val spannableString = editText.text
        if (spannableString !is SpannableStringBuilder) {
            return
        }

        val spans = spannableString.getSpans(0, spannableString.length, TagPromptSpan::class.java)
        spans.forEach { span ->
            val spanStart = spannableString.getSpanStart(span)
            val spanEnd = spannableString.getSpanEnd(span)
            var newStart = selStart
            var newEnd = selEnd
            var shouldUpdate = false

            // A selection edge inside a tag is moved to the tag's edge
            if (spanStart + 1 <= selStart && spanEnd > selStart) {
                newStart = spanStart
                shouldUpdate = true
            }

            // A cursor placed inside a tag becomes a selection of the whole tag. For example, with
            // the tag at 2..7 and the cursor at 4, setSelection(2,7) is called.
            if (spanStart + 1 <= selEnd && spanEnd > selEnd) {
                newEnd = spanEnd
                shouldUpdate = true
            }

            if (shouldUpdate) {
                // This call fires onSelectionChanged again and re-enters this listener. For this
                // tag the new edges now sit on its boundaries, so that second pass changes nothing
                // for it.
                editText.setSelection(newStart, newEnd)
            }
        }
    }
}
