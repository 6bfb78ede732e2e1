/*
 * On each toggle, saves the switch state under "fast_voice" in stable storage, then asks the host
 * to refresh its fast voice card.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.app.base.AppContext

internal class FastVoiceCheckListener(
    private val host: AIChatSpeechFragment
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        AppContext.Companion.storageManager().stableStorage()
            .putBoolean("fast_voice", isChecked)
        host.refreshVoiceFastCard()
    }
}
