/*
 * Flips the send bar's expanded flag, stored as a view tag on the layout, and then asks the
 * adapter to expand the send bar for the holder.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.FrameLayout
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.main.R

class ExpandToggleClickListener(
    private val layout: FrameLayout,
    private val adapter: AIChatAdapter,
    private val containerViewHolder: ContainerViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A missing tag or any value other than true counts as collapsed, and the tag is written
        // before expandSendBar runs.
        val isExpanded: Boolean = layout.getTag(R.id.tag_send_msg_expanded) == true
        layout.setTag(R.id.tag_send_msg_expanded, !isExpanded)
        adapter.expandSendBar(containerViewHolder)
    }

}
