/*
 * Guards voice selection: the picker opens only when no reply is being submitted and no audio is
 * playing. Otherwise the same toast is shown and the click is dropped.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.presentation.voice.data.PlayState
import com.solvinix.mainapp.aichat.presentation.voice.data.TtsState
import kotlin.jvm.internal.Lambda

// Handle voice select click
internal class VoiceSelectClickAction(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val fragment = fragment
        val ttsState =
            fragment.ttsStateLiveData.value
        // Both checks read the current values, which may be null before any state has been set; a
        // null value passes both guards.
        if (ttsState == TtsState.TTS_SUBMIT) {
            // Do not change voice when submit response
            ToastUtils2.show("回答中不可更换声音")
            return
        }
        val playState = fragment.playStateLiveData.value
        if (playState == PlayState.PLAYING) {
            // Do not change voice when TTS play voice
            ToastUtils2.show("回答中不可更换声音")
            return
        }
        fragment.showVoiceSelect()
    }
}
