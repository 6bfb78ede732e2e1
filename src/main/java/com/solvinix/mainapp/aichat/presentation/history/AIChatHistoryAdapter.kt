/*
 * Binds chat history records to rows of one layout, adds category headers between runs of records,
 * and passes row clicks and long clicks to one listener set by the host. Each row compares its
 * category only with the item just before it, so headers group correctly only when the list is
 * already ordered by category. Both click handlers read clickListener when the click happens, so
 * replacing the listener also affects rows bound earlier.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.data.AIChatHistory
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AIChatHistoryAdapter @Inject constructor(host: Fragment) :
    BaseListAdapter<AIChatHistory>(host.requireContext()) {
    /**
     * Only setOnItemClickListener can change this. With no listener set, a click does nothing and
     * a long click is still consumed.
     */
    internal var clickListener: OnHistoryItemClickListener? = null
        private set
    /**
     * When this is false, or when the row layout has no tvHeader, the header view is left as it
     * was.
     */
    private var showHeaders = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderVh = holder as ContainerViewHolder
        holderVh.itemView.tag = position
        val itemChat = getItem(position) as AIChatHistory
        // Any exception while binding is logged and dropped, so a row can stay partly bound.
        try {
            if (showHeaders) {
                val tvHeader = holderVh.findViewById<TextView?>(R.id.tvHeader)
                if (tvHeader != null) {
                    // A header is shown for the first item and wherever the category changes.
                    val showHeader =
                        if (position == 0) true else if (position > 0) (getItem(position - 1) as AIChatHistory).category != itemChat.category else false
                    // For example, categories A, A, B show headers on rows 0 and 2 only. The text
                    // is set even when the header is hidden.
                    ViewUtils.setVisible(tvHeader, showHeader)
                    tvHeader.text = itemChat.category
                }
            }

            // Set the content of the item
            val tvTitle = holderVh.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = itemChat.title

            val tvContent = holderVh.findViewById<TextView>(R.id.tvContent)
            // A content value equal to one fixed marker string is shown as empty. Any other
            // content only has its leading whitespace trimmed.
            val contentText =
                if (itemChat.content == "[\u505c\u6b62\u641c\u7d22]") "" else itemChat.content.trimStart()
            tvContent.text = contentText
            ViewUtils.setOnClick(holderVh.findViewById<ConstraintLayout>(R.id.containerContent)) {
                clickListener?.onItemClick(
                    itemChat
                )
            }
            // A new listener is made on every bind and captures this position and item, so a
            // recycled row reports its latest binding.
            val longClickListener = ItemLongClickListener(holderVh, this, position, itemChat)
            holderVh.findViewById<ConstraintLayout>(R.id.containerContent)
                .setOnLongClickListener(longClickListener)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * Every row uses the same layout whatever the viewType. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.adapter_ai_chat_history, parent, false)
        return ContainerViewHolder(view)
    }

    fun setOnItemClickListener(onClick: OnHistoryItemClickListener) {
        clickListener = onClick
    }

    fun setShowHeaders(showHeaders: Boolean) {
        this.showHeaders = showHeaders
    }

    interface OnHistoryItemClickListener {
        fun onItemClick(itemChat: AIChatHistory)
        fun onItemLongClick(position: Int, itemChat: AIChatHistory, v: View)
    }
}
