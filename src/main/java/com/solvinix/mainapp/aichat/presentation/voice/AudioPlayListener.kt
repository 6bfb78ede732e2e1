/*
 * Turns AudioPlayManager playback events into AIChatSpeechFragment's TTS and play states. When
 * playback is prepared, speech is marked started and playing. When it finishes on its own, speech
 * is marked ended and the recorder is reactivated. After a short pause, listening starts again
 * unless the TTS state has changed. On an error the player stops and the play state is cleared.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import androidx.lifecycle.lifecycleScope
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.solvinix.mainapp.aichat.presentation.voice.data.PlayState
import com.solvinix.mainapp.aichat.presentation.voice.data.TtsState
import com.solvinix.mainapp.audio.AudioPlayManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayListener internal constructor(
    private val fragment: AIChatSpeechFragment
) : AudioPlayManager.PlaybackListener {
    override fun onPrepared() {
        val fragment = fragment
        val ttsStateLiveData = fragment.ttsStateLiveData
        ttsStateLiveData.postValue(TtsState.TTS_STARTED)
        val playStateLiveData = fragment.playStateLiveData
        playStateLiveData.postValue(PlayState.PLAYING)
    }

    /**
     * An interrupted finish changes no state and does not restart recording.
     */
    override fun onComplete(interrupted: Boolean) {
        if (interrupted) {
            return
        } else {
            val fragment = fragment
            // Launch a new coroutine to handle the playback completion
            fragment.lifecycleScope.launch {
                // Update TTS state to TTS_END
                val ttsStateLiveData = fragment.ttsStateLiveData
                ttsStateLiveData.postValue(TtsState.TTS_END)
                RecordVoiceManagerV2.getInstance().setActive(true)
                delay(100L)
                // Check if the TTS state is still TTS_END after the delay
                val ttsStateLiveData1 = fragment.ttsStateLiveData
                // Recording restarts only if the state still reads TTS_END after the 100 ms pause,
                // so any other state set during the pause skips it.
                if (ttsStateLiveData1.getValue() != TtsState.TTS_END) {
                    return@launch
                } else {
                    fragment.startRecordVoice()
                    return@launch
                }
            }
        }
    }

    override fun onError() {
        AudioPlayManager.getInstance().stop()
        // Only the play state is reset here; the TTS state keeps whatever value it had.
        val playStateLiveData = fragment.playStateLiveData
        playStateLiveData.postValue(PlayState.NONE)
    }
}
