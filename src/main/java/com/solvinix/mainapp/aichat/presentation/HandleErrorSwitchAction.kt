/*
 * Turns on the fast-mode switch in the fragment's view, then sends the stored prompt. requireView
 * throws if the fragment has no view at that moment.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.Switch
import com.solvinix.mainapp.main.R

internal class HandleErrorSwitchAction(private val fragment: AIChatFragment, private val prompt: String) : Function0<Unit> {

    override fun invoke() {
        val sw = fragment.requireView().findViewById<Switch>(R.id.switcherChatInputTopFast)
        sw.setChecked(true)
        fragment.sendMessage(prompt)
    }
}
