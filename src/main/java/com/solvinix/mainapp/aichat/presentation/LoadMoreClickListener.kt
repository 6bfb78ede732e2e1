/*
 * Click handler that asks the adapter's listener to load more; none of the row's message or
 * position data is passed along.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class LoadMoreClickListener(private val thisRun:ContainerViewHolder,private val adapter:AIChatAdapter,private val item:Message,private val position:Int,private val viewHolder:ContainerViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.clickListener?.onLoadMore()
    }
}
