/*
 * A process-wide singleton that manages bracketed prompt tags inside an edit field. bindEditText
 * records a source code in from and attaches a SpanSelectionSyncListener, so a selection cannot
 * stop partway inside a tag. insertPromptTag places a tag as one span-covered run of text. A text
 * watcher calls handleTagDeletion, which compares the text before and after an edit and removes
 * whatever is left of a tag that was cut into. For each tag it removes, it posts that tag's
 * ButtonData, stamped with the current from, on the AiVideoBus camera channel.
 */
package com.solvinix.mainapp.aivideo.inputtag.prompt

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.widget.EditText
import com.app.base.R
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.PromptTagData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText

class PromptTagManager {

    /**
     * Shared by every caller of the singleton, so the most recent bindEditText call decides the
     * value stamped on every deletion event that follows.
     */
    private var from = 1

    private object SingletonHolder {
        val INSTANCE = PromptTagManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): PromptTagManager {
            return SingletonHolder.INSTANCE
        }
    }

    fun bindEditText(editText: CameraSelectionEditText, from: Int = 1) {
        this.from = from
        // A new listener is added on each call, so binding the same field twice attaches two
        // listeners.
        editText.addOnSelectionChangeListener(SpanSelectionSyncListener(editText))
    }

    fun insertPromptTag(editText: EditText, data: PromptTagData, color: Int) {
        // An empty button name becomes a space, so a tag always has at least three characters. For
        // example, "" gives "【 】" and "Pan" gives "【Pan】", which has length 5.
        val content = "【" + data.btnData.button_name.ifEmpty { " " } + "】"
        val span = SpannableString(content)
        val defaultColor = ColorUtils.getColor(R.color.app_main_b0)
        // A color of 0 means the default theme color is used, so fully transparent black cannot be
        // requested.
        val textColor = if (color == 0) defaultColor else color
        span.setSpan(
            TagPromptSpan(textColor, data),
            0, content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(
            TypefaceSpan("sans-serif"),
            0, content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 获取光标位置

        val cursorPosition = editText.selectionStart
        // A selectionStart of -1 falls to the append branch, and so does a cursor at the very end,
        // because the range excludes length.
        if (cursorPosition in 0..<editText.editableText.length) {
            editText.editableText.insert(cursorPosition, span)
                .insert(span.length + cursorPosition, "")
        } else {
            editText.editableText.append(span).append("")
        }

    }

    /**
     * 删除需要的
     */
    fun handleTagDeletion(
        vpContentType: EditText,
        watcher: TextWatcher?,
        beforeStr: CharSequence?,
        afterStr: CharSequence?,
        editable: Editable?,
        start: Int, end: Int
    ): Boolean {
        var returnValue = false
        // The watcher is detached so that the deletes below do not re-enter it. It is attached
        // again on both exit paths.
        vpContentType.removeTextChangedListener(watcher)
        if (!TextUtils.isEmpty(afterStr) && !TextUtils.isEmpty(beforeStr)) {
            if (afterStr is SpannableStringBuilder && beforeStr is SpannableStringBuilder) {
                // Only shrinking edits are handled. If the text became empty, or either value is
                // not a SpannableStringBuilder, nothing is deleted and false is returned.
                if (afterStr.length < beforeStr.length) {
                    val spanBuilder2 = beforeStr as SpannableStringBuilder
                    // Span positions come from the text before the edit, while the deletes below
                    // apply to editable, which holds the text after the edit.
                    spanBuilder2.getSpans(0, beforeStr.length, TagPromptSpan::class.java)
                        .forEach { span: TagPromptSpan ->
                            val endPosition = spanBuilder2.getSpanEnd(span)
                            val startPosition = spanBuilder2.getSpanStart(span)
                            var needAction = false
                            // This handles an edit that removed the tag's last character. For
                            // before "ab【Pan】" with the tag at 2..7 and an after length of 6,
                            // realEndPosition = 7 - 1 = 6, and delete(2,6) leaves "ab".
                            if (start == end && end == endPosition) {
                                editable?.let {
                                    var realEndPosition =
                                        endPosition - (beforeStr.length - it.length)
                                    if (realEndPosition > it.length) {
                                        realEndPosition = it.length
                                    }
                                    it.delete(startPosition, realEndPosition)
                                }
                                needAction = true
                            } else if (start <= startPosition && end >= endPosition) {
                                vpContentType.addTextChangedListener(watcher)
                                return false
                            } else if (start <= startPosition && end > startPosition || start + 1 <= endPosition && end >= endPosition) {
                                if (start <= startPosition && end > startPosition) {
                                    // The edit reached into the tag's head. With the tag at 2..7,
                                    // start 1 and end 4, the after text is "aan】", and delete(1,
                                    // 1+7-4) removes the remaining "an】".
                                    editable?.delete(start, start + endPosition - end)
                                    needAction = true
                                } else if (start + 1 <= endPosition && end >= endPosition) {
                                    // The edit began inside the tag and ran to its end. With the
                                    // tag at 2..7 and start 4, the after text is "ab【P", and
                                    // delete(2,4) leaves "ab".
                                    editable?.delete(startPosition, start)
                                    needAction = true
                                }
                            }

                            if (needAction) {
                                // The span is removed from the old text. Each trimmed tag posts
                                // its own event and makes the method return true.
                                spanBuilder2.removeSpan(span)
                                span.promptData.btnData.from = from
                                AiVideoBus.channel<ButtonData>("receiver_ai_video_update_camera").postValue(span.promptData.btnData)
                                returnValue = true
                            }
                        }
                }
            }
        }

        vpContentType.addTextChangedListener(watcher)
        return returnValue
    }


}
