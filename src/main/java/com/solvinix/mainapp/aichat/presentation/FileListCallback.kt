/*
 * Callback that receives a list of strings and shows them in the item's send-file widget. It makes
 * the widget visible, attaches a file item listener bound to the same adapter and message, then
 * binds the list with the message's content type.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.aichat.data.AIChatSendFileData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.widget.AIChatSendFile
import com.solvinix.mainapp.main.R

internal class FileListCallback(
    private val adapter: AIChatAdapter,
    private val viewHolder: ContainerViewHolder,
    private val item: Message,
) : Function1<List<String>, Unit> {

    override fun invoke(t: List<String>) {
        viewHolder.itemView.findViewById<AIChatSendFile>(R.id.aiSendFile)
            .visible()
        viewHolder.itemView.findViewById<AIChatSendFile>(R.id.aiSendFile)
            .apply {
                // The listener is set before bindData, so it is already in place when the new data
                // is bound.
                setOnItemClickListener(FileItemSelectListener(adapter, item))
            }.bindData(AIChatSendFileData(item.content_type, t))
    }

}
