/*
 * Passes a clicked position, together with the bound message, to the adapter listener's
 * onPlayVoice, and does nothing when no listener is set.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.widget.OnItemClickListener

class FileItemSelectListener(
    private val adapter: AIChatAdapter,
    private val item: Message
) : OnItemClickListener {
    override fun onItemClick(position: Int) {
        adapter.clickListener?.onPlayVoice(item, position)
    }
}
