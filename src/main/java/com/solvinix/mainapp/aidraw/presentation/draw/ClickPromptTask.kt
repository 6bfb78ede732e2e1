/*
 * After a 20 ms pause, binds this fragment and its prompt data to the prompt card, then hides
 * loading 500 ms later.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptCard
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay

internal suspend fun AIDrawBaseFragment.runClickPrompt() {
    delay(20L)
    val promptCard = requireView().findViewById<AIDrawPromptCard>(R.id.cardPrompt)
    promptCard.setFragment(this)
    // Throws if promptData is still null at this point.
    promptCard.bindData(promptData!!)
    delay(500L)
    dismissLoading()
}
