/*
 * Stretches the bigBoll card by the truncated level (3.9 gives 3), doing nothing without a view.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.aichat.presentation.voice.widget.JumpingBigCard
import com.solvinix.mainapp.main.R

internal fun AIChatSpeechFragment.stretchBigCard(level: Float) {
    val card = view?.findViewById<JumpingBigCard>(R.id.bigBoll)
    card?.stretch(level.toInt())
}
