/*
 * Click listener that ignores the clicked view and passes the click to the fragment's play-state
 * handler, with no checks of its own.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Handle play state button click
internal class PlayStateClickAction(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        AIChatSpeechFragment.onPlayStateClicked(fragment)
    }
}
