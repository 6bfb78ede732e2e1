/*
 * Click handler that shows a tip popup for its message, anchored to the row's
 * ivReceiveMsgBottomOPMore image.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.main.R

internal class ShowTipPopListener(
    private val thisRun: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val position: Int,
    private val viewHolder: ContainerViewHolder
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        thisRun.apply {
            //弹出提示气泡
            val ivMoreOP: ImageView
            // Only a MessageViewHolder gets the popup; for any other holder the click does
            // nothing.
            if (this is MessageViewHolder) {
                ivMoreOP = thisRun.itemView.findViewById<ImageView>(R.id.ivReceiveMsgBottomOPMore)
                // The select mode is read from the adapter at click time, and the
                // this@ShowTipPopListener label ensures the listener's captured position is used
                // rather than any same-named member of the apply receiver.
                showTipPop(
                    ivMoreOP,
                    item,
                    adapter.clickListener,
                    this@ShowTipPopListener.position,
                    false,
                    adapter.selectMode
                )
            }
        }
    }
}
