/*
 * Configures a VoiceSelectionState from the host fragment, so that picking a role saves the chosen
 * voice and refreshes the host.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import kotlinx.coroutines.launch

internal class VoiceSelectionInit(
    private val host: AIChatSpeechFragment
) : Function1<VoiceSelectionState, Unit> {
    override fun invoke(state: VoiceSelectionState) {
        // This holds a voice id, not a list position; a pendingVoiceId of 0 falls back to the
        // saved voiceId.
        state.selectionIndex = if (host.pendingVoiceId == 0) host.voiceId else host.pendingVoiceId
        state.voiceItems = host.voiceRoles
        state.onConfirmListener = { role ->
            if (host.pendingVoiceId != role.voice_id) {
                host.pendingVoiceId = role.voice_id ?: 0
                AppContext.storageManager().stableStorage().putInt("VOICE_ID", host.pendingVoiceId)
            }
            host.lifecycleScope.launch {
                resumeSpeechIfPaused(host)
            }
        }
    }
}
