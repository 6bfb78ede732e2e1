/*
 * Click handler that asks the adapter's listener to open the message's file, only after the login
 * check passes.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.Message

internal class SendClickListener(
    private val adapter: AIChatAdapter,
    private val item: Message,
    private val viewHolder: ContainerViewHolder,
    private val position: Int
) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        // A failed check ends the click with no listener call.
        if (AppContext.passport().checkLogin(true)) {
            adapter.clickListener?.onFileOpen(item)
        }
    }
}
