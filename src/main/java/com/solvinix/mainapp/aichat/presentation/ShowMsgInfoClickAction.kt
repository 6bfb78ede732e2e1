/*
 * Click handler that tells the adapter's listener a tip was clicked; it carries no message data.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View

internal class ShowMsgInfoClickAction(
    private val adapter: AIChatAdapter
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        adapter.clickListener?.onTipClick()
    }
}
