/*
 * Handles speech recognizer callbacks for the host fragment, turning recognized text into a host
 * request and keeping the ASR status and the volume animation in step. The host flags
 * isRecordingRequested and isStopped gate the results. A delivered result sets
 * isRecordingRequested, and onBeginOfSpeech clears it along with isTtsPlaying.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.blankj.utilcode.util.ThreadUtils
import com.solvinix.mainapp.aichat.presentation.voice.data.AsrStatus
import com.solvinix.mainapp.aichat.presentation.voice.data.PlayState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordVoiceListener(
    private val host: AIChatSpeechFragment
) : RecordVoiceManagerV2.RecordCallback {

    override fun onRecordResult(result: String) {
        Logger.debug("<<<<<<<<<onRecordResult=$result isEnd=${host.isRecordingRequested}" + " isCancel=${host.isStopped}")
        RecordVoiceManagerV2.getInstance().setFinished(true)

        // Results are dropped once one has already been delivered, or after recognition was
        // stopped.
        if (host.isRecordingRequested || host.isStopped) return

        val pState = host.playStateLiveData.value
        if (pState == PlayState.PAUSE || pState == PlayState.PLAYING) return
        Logger.debug("<<<<<<<<<onRecordResult=playState.value=$pState")

        // Empty result: listen again, at most once per 100 ms
        if (TextUtils.isEmpty(result)) {
            val now = System.currentTimeMillis()
            // For example, with empty results at 1000 and 1050 ms, the second one returns here
            // without listening again.
            if (now - host.lastSpeechTime < 100) return
            host.lastSpeechTime = now
            host.lifecycleScope.launch {
                delay(20)
                host.startRecordVoice()
            }
            return
        }

        // This is set before the hand-off, so late results are ignored until the next
        // onBeginOfSpeech.
        host.isRecordingRequested = true
        Logger.debug("<<<<<<<<<onRecordResult1=$result")
        host.asrStatusLiveData.postValue(AsrStatus.STATUS_END)
        Logger.debug("<<<<<<<<<onRecordResult2=$result")
        host.chatSpeech(result)
    }

    override fun onBeginOfSpeech() {
        Logger.debug("<<<<<<<<<<<onBeginOfSpeech ${host.isTtsPlaying}")
        // STATUS_START is skipped when speech begins while TTS is flagged as playing.
        if (!host.isTtsPlaying) {
            host.asrStatusLiveData.postValue(AsrStatus.STATUS_START)
        }
        host.isTtsPlaying = false
        host.isRecordingRequested = false
    }

    override fun onEndOfSpeech() {
        Logger.debug("onEndOfSpeech")
    }

    override fun onVolumeChanged(volume: Int) {
        // Zero volume is never animated; the animation itself runs on the UI thread.
        if (host.isStopped || volume == 0) return
        try {
            ThreadUtils.runOnUiThread {
                host.setVolume(volume)
            }
        } catch (e: Exception) {
            Logger.debug("error: $e")
        }
    }
}
