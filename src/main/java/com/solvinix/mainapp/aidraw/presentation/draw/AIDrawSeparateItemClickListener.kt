/*
 * When a separate item is clicked, copies the holder's selected text to the clipboard.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.syy.selecttext.base.SelectTextHelper

class AIDrawSeparateItemClickListener internal constructor(
    private val mm: DrawViewHolder
) : SelectTextHelper.Builder.onSeparateItemClickListener {

    override fun onClick() {
        val textOf = mm.selectedText
        mm.copyToClipboard(textOf)
    }
}
