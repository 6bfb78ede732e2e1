/*
 * Keeps etInputMsg and the selected-count label in step with prompt tag events. When a tag is
 * added, a labelled TagPromptSpan is built and inserted at the cursor. When a tag is removed, the
 * span with the same button_key is looked up in fragment.promptSpan and its text range is deleted
 * from the input. In both cases the count from the event is then stored in fragment.selectedCount
 * and shown with an arrow matching the selected sheet's state.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.lifecycle.Observer
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.data.PromptTagData
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.aidraw.inputtag.prompt.TagPromptSpan
import com.solvinix.mainapp.main.R

internal class AIDrawPromptTagObserver<T> internal constructor(
    private val fragment: AIDrawBaseFragment
) : Observer<T?> {

    override fun onChanged(it: T?) {
        // A null value, or one that is not a PromptTagData, throws here.
        val data = it as PromptTagData
        if (data.isAdd) {
            fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)!!.run {

                val color1 = ColorUtils.getColor(com.app.base.R.color.app_main_b0)
                val inputText = text.toString()
                // A fullwidth comma comes first only if the input already has non-blank text.
                // Input "dog" plus tag "cat" gives "，cat ", while an empty input gives "cat ". A
                // blank button name becomes a single space.
                val comma = if (inputText.trim().isEmpty()) "" else {
                    "\uff0c"
                }
                val spanStr = StringBuilder(comma)
                    .append(data.btnData.button_name.ifEmpty {
                        " "
                    }).append(" ").toString()
                val spannable = SpannableString(spanStr)
                val color2 = ColorUtils.getColor(com.app.base.R.color.app_main_b0)
                val textColor = if (color1 == 0) {
                    color2
                } else color1

                // Both spans cover the whole string, separator and trailing space included, so
                // deleting by span range later removes all of it.
                spannable.setSpan(
                    TagPromptSpan(textColor, data),
                    0,
                    spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    TypefaceSpan("sans-serif"),
                    0,
                    spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Start inserting from the current cursor position
                val cursorPosition = selectionStart

                // Ensure that the cursor position is valid
                if (cursorPosition >= 0 && cursorPosition < editableText.length) {
                    // A cursor at the very end fails the strict bound and goes to append, which
                    // puts the tag in the same place. A cursor of -1 also appends.
                    editableText.insert(cursorPosition, spannable).insert(
                        cursorPosition + spannable.length, ""
                    )
                } else {
                    editableText.append(spannable).append("")
                }
            }
        } else {
            // Tags with from equal to 1 are not removed from the text, and nothing is removed
            // while fragment.promptSpan is null.
            if (data.btnData.from != 1 && fragment.promptSpan != null) {

                fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)
                    ?.run {
                        // The flag is set to true before the deletion below and is not reset in
                        // this method.
                        fragment.promptSuppressed = true
                        val editableText = editableText
                        val spannable = fragment.promptSpan!!

                        // Only a SpannableStringBuilder is searched, and the first span whose
                        // button_key matches is used.
                        if (spannable is SpannableStringBuilder) {
                            val spans = spannable.getSpans(
                                0,
                                spannable.length,
                                TagPromptSpan::class.java
                            )
                            var targetSpan: TagPromptSpan? = null
                            for (span in spans) {
                                if (data.btnData.button_key == span.promptData.btnData.button_key) {
                                    targetSpan = span
                                    break
                                }
                            }
                            targetSpan?.run {
                                val index = spannable.getSpanStart(this)
                                val index2 = spannable.getSpanEnd(this)
                                // The start and end come from promptSpan but are applied to the
                                // input's text. An end past the input's length skips both the
                                // delete and the span removal.
                                if (index2 <= editableText.length) {
                                    editableText.delete(index, index2)
                                    // Removing the span from promptSpan stops a later event with
                                    // the same key from matching it again.
                                    spannable.removeSpan(this)

                                }
                            }
                        }
                    }
            }
        }
        // The count is taken from the event as given, not counted from the spans in the text.
        fragment.selectedCount = data.allPromptTagCount
        fragment.view?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.let {
            // A count of 0 turns the label font_f5 and removes its arrow. Otherwise the arrow
            // points up when the selected sheet is hidden and down when it isn't, as
            // AIDrawPromptSelectedSheetCallback sets it.
            if (fragment.selectedCount == 0) {
                fragment.view
                    ?.findViewById<TextView>(R.id.tvPromptSelectedNum)?.run {
                        setTextColor(cn.gravity.android.AndroidUiUtils.getColorCompat(this, R.color.font_f5))
                        ViewUtils.removeDrawable(this, null)
                    }
            } else {
                if (fragment.promptSelectedBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) ViewUtils.setDrawable(
                    it,
                    R.drawable.app_base_ic_arrow_up
                )
                else ViewUtils.setDrawable(it, R.drawable.app_base_ic_arrow_down_app_main)
            }
            // The label is the prefix followed by the count. For example, 3 gives "已选：3".
            it.text = StringBuilder("已选：").append(
                data.allPromptTagCount
            ).toString()
        }
    }
}
