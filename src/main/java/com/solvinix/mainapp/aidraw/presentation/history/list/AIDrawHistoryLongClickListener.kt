/*
 * Forwards a long press on a history row to the adapter's OnHistoryClickListener, along with the
 * bound position, the history item and the pressed view.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.AIDrawHistory

internal class AIDrawHistoryLongClickListener(holder: ContainerViewHolder,
                                     private val adapter: AIDrawHistoryAdapter,
                                     private val history: AIDrawHistory,
                                     val position: Int
): View.OnLongClickListener {
    /**
     * Returns true even when no listener is set, so the long press is always consumed.
     */
    override fun onLongClick(v: View): Boolean {
        adapter.getClickListener()?.onItemLongClick(position, history, v)
        return true
    }
}
