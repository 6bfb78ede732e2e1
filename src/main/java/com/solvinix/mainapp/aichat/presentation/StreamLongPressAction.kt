/*
 * A deferred action that opens the message tip popup anchored on the holder's streaming markdown
 * view, using the message, listener, position and onlySee captured at construction.
 */
package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.markdown.MarkdownStreamView
import com.solvinix.mainapp.main.R
import kotlin.jvm.internal.Lambda

class StreamLongPressAction(
    private val holder: MessageViewHolder,
    private val itemMsg: Message,
    private val adapterOnClick: AIChatAdapter.OnMessageActionListener,
    private val position: Int,
    private val onlySee: Boolean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The cast throws if the cached view is missing or is not a MarkdownStreamView.
        val view = holder.findCachedViewById(R.id.streamMarkdownView) as MarkdownStreamView
        holder.showTipPop(view, itemMsg, adapterOnClick, position, false, onlySee)
    }
}
