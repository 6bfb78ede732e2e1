package com.solvinix.mainapp.aichat.presentation

import com.solvinix.mainapp.aichat.data.SearchState
import kotlinx.coroutines.delay

/**
 * Shows one search state, holds it for 800 ms, then moves on. Queued search states always run
 * before any pending stream content.
 */
internal suspend fun runLocalSearchStateTask(
    fragment: AIChatFragment,
    state: SearchState
) {
    fragment.getChatAdapter()?.updateSearchState(
        state.state,
        state.content
    )
    // Removed before the pause, so the queue head read afterwards is the next state.
    AIChatFragment.getSearchStates(fragment).remove(state)
    delay(800)
    // Continue with the next queued search state, or else with the next queued stream content
    if (AIChatFragment.getSearchStates(fragment).isNotEmpty()) {
        AIChatFragment.showLocalSearchState(fragment, AIChatFragment.getSearchStates(fragment)[0])
    } else if (AIChatFragment.getPendingIds(fragment).isNotEmpty()) {
        AIChatFragment.showLocalStreamWithData(
            fragment,
            content = AIChatFragment.getPendingIds(fragment)[0],
        )
    }
}
