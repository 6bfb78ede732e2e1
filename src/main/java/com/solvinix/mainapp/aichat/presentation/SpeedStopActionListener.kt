/*
 * Click handler that forwards a stop request for its message to the adapter's listener; the
 * captured position is not sent.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class SpeedStopActionListener(
    private val thisRun: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val position: Int,
    private val viewHolder: ContainerViewHolder
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Nothing happens when the adapter has no listener.
        adapter.clickListener?.onStop(
            item
        )
    }
}
