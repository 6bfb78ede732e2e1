/*
 * A Runnable that clears the voice card's rippling flag and then posts itself again after 1500 ms.
 */
package com.solvinix.mainapp.aichat.presentation.card

class RippleResetTask(private val card: AIChatVoiceCard) : Runnable {

    override fun run() {
        card.rippling = false
        card.postDelayed(this, 1500)
    }
}
