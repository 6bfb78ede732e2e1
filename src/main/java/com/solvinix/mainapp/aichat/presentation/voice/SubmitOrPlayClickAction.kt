/*
 * One button with two roles, chosen by the current TTS state. During a submission a click cancels
 * it; in any other state, null included, it toggles play and pause.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import com.solvinix.mainapp.aichat.presentation.voice.data.TtsState
import kotlin.jvm.internal.Lambda

// Handle submit or play button click
internal class SubmitOrPlayClickAction(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        val fragment = fragment
        val ttsState =
            fragment.ttsStateLiveData.value
        if (ttsState == TtsState.TTS_SUBMIT) {

            fragment.cancelRequest()

        } else {
            fragment.togglePlayPause()
        }
    }
}
