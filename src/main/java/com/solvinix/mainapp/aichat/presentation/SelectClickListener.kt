/*
 * Click handler that sets a message's selected flag from the row's checkbox and reports the
 * message, unless the message is still loading.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.CheckBox
import com.android.base.recycler.ContainerViewHolder
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.main.R

internal class SelectClickListener(
    private val thisRun: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val position: Int,
    private val viewHolder: ContainerViewHolder
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // While loading, only a toast is shown and neither the flag nor the listener is touched.
        if (item.isLoadingMsg) {
            ToastUtils2.show(
                "有正在生成的任务..."
            )
        } else {
            item.apply {
                // The flag becomes the opposite of the checkbox's current state, so an unchecked
                // box gives true.
                this.isSelected =
                    !(thisRun.itemView.findViewById<CheckBox>(R.id.cbReceiveSelect).isChecked)
                // The listener is called right after the flag changes.
                adapter.clickListener?.onExpandThink(item)
            }
        }
    }

}
