/*
 * Keeps colored prompt tags in a tag-aware EditText behaving as single units. A selection
 * listener, attached through bindEditText, pushes any selection edge that lands inside a tag span
 * out to that tag's boundary. removeDeletedTags receives the text before and after an edit plus
 * the live Editable. When the text shrank and the deletion touched a tag, it deletes the tag's
 * remaining characters and drops its span. For a tag whose button key is among the selected prompt
 * ids, it also posts that button's data to two event bus channels.
 */
package com.solvinix.mainapp.aidraw.inputtag.prompt

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.android.base.app.aac.LiveBus
import com.solvinix.mainapp.aidraw.card.prompt.SelectedPromptIds
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText

class TagPromptEditor {

    // Moves a selection edge that falls inside a tag out to that tag's edge.
    class TagSelectionListener(
        private val editText: TagSelectionEditText
    ) : TagSelectionEditText.SelectionListener {
        override fun onSelectionChanged(start: Int, end: Int) {
            val editableSpe = editText.text
            if (editableSpe is SpannableStringBuilder) {
                val editable = editableSpe
                var changed: Boolean
                val tagPromptSpans: Array<out TagPromptSpan> = editable.getSpans(
                    0,
                    editable.length,
                    TagPromptSpan::class.java
                )
                for (tagPromptSpan in tagPromptSpans) {
                    val spanStart: Int = editable.getSpanStart(tagPromptSpan)
                    val spanEnd: Int = editable.getSpanEnd(tagPromptSpan)
                    var startChanged = start
                    var endChanged = end
                    changed = false
                    // Strictly inside means after spanStart and before spanEnd: with a tag at
                    // 4..9, a start of 6 moves to 4, while a start of 4 or 9 stays put.
                    if (spanStart + 1 <= start && spanEnd > start) {
                        startChanged = spanStart
                        changed = true
                    }
                    if (spanStart + 1 <= end && spanEnd > end) {
                        endChanged = spanEnd
                        changed = true
                    }
                    if (changed) {
                        // The new edges sit on tag boundaries, so a later check of this selection
                        // finds nothing to move; later spans are still tested against the original
                        // start and end.
                        editText.setSelection(startChanged, endChanged)
                    }
                }
            }
        }
    }

    fun bindEditText(editText: TagSelectionEditText) {
        editText.addOnSelectionChangeListener(TagSelectionListener(editText))
    }

    // Deletes a whole tag when a deletion touches part of it; returns whether any tag was removed.
    fun removeDeletedTags(
        editText: EditText,
        textWatcher: TextWatcher?,
        beforeText: CharSequence?,
        afterText: CharSequence?,
        editable: Editable?,
        start: Int,
        end: Int
    ): Boolean {
        var result = false
        // The watcher is detached so the deletions below don't reach it, and it is reattached on
        // both exit paths.
        editText.removeTextChangedListener(textWatcher)
        if (!TextUtils.isEmpty(afterText) && !TextUtils.isEmpty(beforeText) && afterText is SpannableStringBuilder && beforeText is SpannableStringBuilder) {
            if (afterText.length < beforeText.length) {
                val editableSpe = beforeText
                val tagPromptSpans: Array<out TagPromptSpan> = editableSpe.getSpans(
                    0,
                    beforeText.length,
                    TagPromptSpan::class.java
                )
                for (tagPromptSpan in tagPromptSpans) {
                    val spanStart = editableSpe.getSpanStart(tagPromptSpan)
                    val spanEnd = editableSpe.getSpanEnd(tagPromptSpan)
                    var deleted = false
                    // Caret right at the tag end, as after a backspace: diff is spanEnd less the
                    // removed count, e.g. tag 4..9 with lengths 12 then 11 gives delete(4, 8),
                    // clamped to the text length.
                    if (start == end && end == spanEnd) {
                        if (editable != null) {
                            val diff: Int = spanEnd - (beforeText.length - editable.length)
                            editable.delete(
                                spanStart,
                                if (diff > editable.length) editable.length else diff
                            )
                        }
                        deleted = true
                    } else if (start <= spanStart && end >= spanEnd) {
                        editText.addTextChangedListener(textWatcher)
                        return false
                    } else if (start <= spanStart && end > spanStart) {
                        editable?.delete(start, start + spanEnd - end)
                        deleted = true
                    } else if (!(start+ 1 > spanEnd || end < spanEnd)) {
                        editable?.delete(spanStart, start)
                        deleted = true
                    }
                    if (deleted) {
                        editableSpe.removeSpan(tagPromptSpan)
                        val drawBean = tagPromptSpan.promptData.btnData
                        // Only a tag whose button key is in the selected ids is marked from = 1
                        // and posted to both channels.
                        if (SelectedPromptIds.containsId(drawBean.button_key.toInt())) {
                            drawBean.from = 1
                            val liveBus: LiveBus = AIDrawEventBus.liveBus
                            liveBus.channel<ButtonData>("receiver_ai_draw_select_area").postValue(drawBean)
                            liveBus.channel<ButtonData>("receiver_ai_draw_selected_area").postValue(drawBean)
                        }
                        result = true
                    }
                }
            }
        }
        editText.addTextChangedListener(textWatcher)
        return result
    }

    /**
     * The nested companion is initialised on first access, giving one lazily created shared
     * instance.
     */
    private class InstanceHolder {
        companion object {
            val instance = TagPromptEditor()
        }
    }

    companion object {
        val instance: TagPromptEditor
            get() = InstanceHolder.instance
    }
}
