/*
 * Suspends for two seconds, then navigates back; cancelling the calling coroutine during the delay
 * skips the navigation.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import kotlinx.coroutines.delay

internal suspend fun delayThenNavigate(fragment: AIChatSpeechFragment) {
    // Delay for 2 seconds before navigation
    delay(2000)

    val mainNavigator = fragment.mainNavigator
    mainNavigator.navigateBack()
}
