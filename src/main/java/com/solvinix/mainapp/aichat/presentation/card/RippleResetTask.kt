/*
 * A Runnable that clears the voice card's rippling flag. The card posts it 1500 ms after a ripple
 * starts.
 */
package com.solvinix.mainapp.aichat.presentation.card

class RippleResetTask(private val card: AIChatVoiceCard) : Runnable {

    override fun run() {
        card.rippling = false
    }
}
