/*
 * Click handler reporting the position captured at creation to the send-file listener's
 * onItemClick.
 */
package com.solvinix.mainapp.aichat.widget

import android.view.View

internal class AIChatSendFileItemClick(
    private val adapter: AIChatSendFileAdapter,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.listener?.onItemClick(position)
    }
}
