/*
 * Click handler that asks the adapter to copy the message it was built with.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

//复制内容
internal class CopyClickListener(
    private val thisRun: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val position: Int,
    private val viewHolder: ContainerViewHolder
) :
    Function1<View, Unit> {
    /**
     * The expression body must be Unit-typed to override invoke, so copyMessage's result type has
     * to stay Unit.
     */
    override fun invoke(it: View) = adapter.copyMessage(item)
}
