/*
 * Click handler that asks the adapter's listener to retry the message it was created for.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class ErrorRetryClickListener(private val thisRun:ContainerViewHolder,private val adapter:AIChatAdapter,private val item:Message,private val position:Int,private val viewHolder:ContainerViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Only the message goes with a retry, not its position.
        adapter.clickListener?.onErrorRetry(item)
    }
}
