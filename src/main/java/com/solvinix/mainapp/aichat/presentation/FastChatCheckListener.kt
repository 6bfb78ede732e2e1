/*
 * Saves the fast-chat switch under "fast_chat" in stable storage first, then has the fragment
 * refresh its gift count visibility and top fast input.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.CompoundButton
import com.app.base.AppContext

internal class FastChatCheckListener(
    private val fragment: AIChatFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppContext.Companion.storageManager().stableStorage()
            .putBoolean("fast_chat", isChecked)
        fragment.updateGiftCountVisibility()
        fragment.updateTopFastInput()
    }
}
