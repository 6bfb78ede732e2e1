/*
 * Handles the copy item of the pop shown after select-all: copies the holder's current selection,
 * then reports the whole message text to the callback.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawAdapter.DrawActionListener

import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.syy.selecttext.ui.SelectTextTipPop

class CopyItemClickListener(
    private val holder: DrawViewHolder,
    private val callback: DrawActionListener?,
    private val message: DrawMessage
) : SelectTextTipPop.OnSeparateItemClickListener {

    override fun onClick() {
        holder.copyToClipboard(holder.selectedText)
        // Sends an empty string when the message has no content or no text.
        callback?.onTipClick(message.content?.text ?: "")
    }
}
