/*
 * Click listener that ignores the clicked view and passes the click straight to the fragment's
 * stop handler.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Handle stop button click
internal class StopClickAction(private val fragment: AIChatSpeechFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        AIChatSpeechFragment.onStopClicked(fragment)
    }
}
