/*
 * Requests recording, first waiting 500 ms unless TTS is flagged as playing.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import app.log.Logger
import kotlinx.coroutines.delay

internal suspend fun AIChatSpeechFragment.awaitSpeechReady() {
    if (!isTtsPlaying) delay(500)
    Logger.debug("<<<<<<<<<<<<STATUS_READY")
    onRecordVoiceRequested()
}
