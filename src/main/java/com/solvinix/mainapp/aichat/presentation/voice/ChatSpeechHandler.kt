/*
 * Consumes one AudioData per speech reply and writes it into AIChatSpeechFragment's shared state.
 * The sequence id is stored before anything else, so the debug log already shows the new id. A
 * non-zero error code sets both the TTS and ASR state to error before the fragment's error handler
 * runs.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.data.AudioData
import com.solvinix.mainapp.main.R
import util.log.Logger
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import com.solvinix.mainapp.aichat.presentation.voice.data.AsrStatus
import com.solvinix.mainapp.aichat.presentation.voice.data.TtsState

internal class ChatSpeechHandler(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<AudioData, Unit> {

    // Callback for speech processing events:
    // stores the sequence id, reports error states (TTS/ASR status),
    // shows the speed hint while waiting and refreshes the balance.
    override fun invoke(data: AudioData) {
        fragment.currentSeqId = data.seq_id
        Logger.debug("<<<<<<<<<<<< chatSpeech seq_id=" + fragment.currentSeqId)
        // Any non-zero code counts as an error, but processing goes on, so the waiting branch and
        // the balance refresh still run.
        if (data.errorCode != 0) {
            val ttsStateLiveData = fragment.ttsStateLiveData
            ttsStateLiveData.postValue(TtsState.TTS_ERROR)
            val asrStatusLiveData = fragment.asrStatusLiveData
            asrStatusLiveData.postValue(AsrStatus.STATUS_ERROR)
            fragment.handleVoiceData(data)
        }
        if (data.waiting) {
            // The configured value is multiplied by 1000, so 3 becomes 3000L; a value of zero or
            // below shows no hint.
            val waitingTime =
                fragment.aiChatViewModel.waitingShowTime * 1000L
            if (waitingTime > 0L) {
                fragment.lifecycleScope.launch {
                    fragment.showSpeed(waitingTime)
                }
            }
        } else {
            // requireView throws if the fragment has no view when this result arrives.
            val textView = fragment.requireView().findViewById<TextView>(R.id.tvSpeechSpeed)
            ViewUtils.gone(textView)
        }
        fragment.refreshLingliBalance()
    }
}
