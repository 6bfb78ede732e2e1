/*
 * Click handler that hands its captured chat category to the adapter's listener when tapped.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.solvinix.mainapp.data.model.ChatCat

internal class ConfigMsgClickAction(
    private val adapter: AIChatAdapter,
    private val cat: ChatCat
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // With no listener set, the tap is ignored.
        adapter.clickListener?.onConfigSelect(cat)
    }
}
