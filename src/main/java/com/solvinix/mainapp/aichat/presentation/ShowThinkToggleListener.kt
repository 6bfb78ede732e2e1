/*
 * Click handler that flips the message's showThink flag and asks the adapter to refresh that item.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class ShowThinkToggleListener(private val thisRun:ContainerViewHolder,private val adapter:AIChatAdapter,private val item:Message,private val position:Int,private val viewHolder:ContainerViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // A null flag counts as false, so the first click sets it to true.
        item.showThink = !(item.showThink ?: false)
        adapter.updateItem(item)
    }
}
