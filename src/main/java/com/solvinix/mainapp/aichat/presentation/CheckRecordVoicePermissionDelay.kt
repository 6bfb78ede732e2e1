/*
 * Suspends 100 ms, then opens the speech chat page with the fragment's current model, session and
 * temperature.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay

internal suspend fun openSpeechPageAfterDelay(fragment: AIChatFragment, goSpeechPage: Boolean) {
    delay(100)
    fragment.mainNavigator.openSpeechChat(fragment.modelId, fragment.modelName, fragment.sessionId,
        fragment.temperature)

}
