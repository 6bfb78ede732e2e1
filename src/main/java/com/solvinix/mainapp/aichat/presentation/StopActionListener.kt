/*
 * Click handler that sends a stop request for the message it holds to the adapter's listener,
 * without the row position.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class StopActionListener(
    private val thisRun: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val position: Int,
    private val viewHolder: ContainerViewHolder
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // The call is skipped entirely if no listener is set.
        adapter.clickListener?.onStop(
            item
        )
    }
}
