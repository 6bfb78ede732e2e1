/*
 * Click callback bound to one list row. When invoked, it forwards the row's position and item to
 * the adapter's onItemClickListener, and it does nothing if no listener is set.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData

internal class InspirationChatListAdapterItemClick(
    private val viewHolder: ContainerViewHolder, private val adapter: InspirationChatListAdapter,
    private val item: InspirationChatItemData, private val position: Int,
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.onItemClickListener?.onItemClick(
            position,
            item
        )
    }
}
