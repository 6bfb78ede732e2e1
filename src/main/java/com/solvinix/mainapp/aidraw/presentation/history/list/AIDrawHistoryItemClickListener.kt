/*
 * Click handler for a history row that looks up the adapter's click listener when the click
 * happens and passes itemDraw to it. If no listener is set, nothing happens.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.AIDrawHistory

class AIDrawHistoryItemClickListener(
    private val viewHolder: ContainerViewHolder,
    private val adapter: AIDrawHistoryAdapter, private val itemDraw: AIDrawHistory,
    val position: Int
) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        adapter.getClickListener()?.onItemClick(itemDraw)
    }
}
