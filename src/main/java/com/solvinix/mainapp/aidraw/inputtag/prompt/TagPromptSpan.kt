/*
 * Colors prompt text and carries the PromptTagData that the tag editing code reads back.
 */
package com.solvinix.mainapp.aidraw.inputtag.prompt

import android.text.style.ForegroundColorSpan
import com.solvinix.mainapp.aidraw.data.PromptTagData

class TagPromptSpan(
    color: Int,
    val promptData: PromptTagData
) : ForegroundColorSpan(color)
