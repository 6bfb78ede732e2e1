/*
 * Click handler that forwards a pause-voice request for its message and captured position to the
 * adapter's listener.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aichat.data.Message

internal class PauseVoiceClickListener(private val thisRun:ContainerViewHolder,private val adapter:AIChatAdapter,private val item:Message,private val position:Int,private val viewHolder:ContainerViewHolder) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.clickListener?.onPauseVoice(item, position)
    }
}
