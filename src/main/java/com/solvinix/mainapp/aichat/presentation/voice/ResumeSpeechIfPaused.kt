package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.aichat.presentation.voice.data.PlayState
import kotlinx.coroutines.delay

// After a short pause, resumes voice recording if playback is paused.
internal suspend fun resumeSpeechIfPaused(fragment: AIChatSpeechFragment) {
    delay(500)
    // The state is read only after the wait; if it has left PAUSE by then, recording does not
    // restart.
    if (fragment.playStateLiveData.value == PlayState.PAUSE)
        fragment.startRecordVoice()
}
