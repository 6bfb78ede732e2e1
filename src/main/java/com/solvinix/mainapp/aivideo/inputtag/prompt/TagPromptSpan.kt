/*
 * A foreground color span that also carries the prompt tag data it marks.
 */
package com.solvinix.mainapp.aivideo.inputtag.prompt

import android.text.style.ForegroundColorSpan
import com.solvinix.mainapp.aidraw.data.PromptTagData

class TagPromptSpan(color: Int, val promptData: PromptTagData) : ForegroundColorSpan(color) {

}
