/*
 * Reacts to a switch state change by storing the new state on the adapter and telling its
 * listener, but only when the login check passes.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.base.recycler.ContainerViewHolder
import com.app.base.AppContext
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.widget.StateChangeListener

class ConfirmCallback(
    viewHolder: ContainerViewHolder,
    private val adapter: AIChatAdapter,
    message: Message,
    position: Int,
    holder: ContainerViewHolder
) :
    StateChangeListener {
    override fun onStateChanged(checked: Boolean) {
        // On a failed check, the new state is neither stored nor reported.
        if (!AppContext.passport().checkLogin(true)) {
            return
        }
        adapter.publicSwitchChecked = checked
        adapter.clickListener?.onSelectAllChanged(checked)
    }
}
