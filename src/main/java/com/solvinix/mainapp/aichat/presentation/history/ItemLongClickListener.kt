/*
 * Passes a long click on a history row to the adapter's current listener, together with the
 * position and item captured at bind time. It always consumes the event by returning true.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.AIChatHistory

class ItemLongClickListener(holderVh: ContainerViewHolder, private val  adapter: AIChatHistoryAdapter, private val position:Int, private val itemChat: AIChatHistory): View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        adapter.clickListener?.onItemLongClick(position,itemChat, v)
        return true
    }
}
