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
    fragment.chatAdapter?.updateSearchState(
        state.state,
        state.content
    )
    // Removed before the pause, so the queue head read afterwards is the next state.
    fragment.searchStates.remove(state)
    delay(800)
    // Continue with the next queued search state, or else with the next queued stream content
    if (fragment.searchStates.isNotEmpty()) {
        fragment.showLocalSearchState(fragment.searchStates[0])
    } else if (fragment.pendingIds.isNotEmpty()) {
        fragment.showLocalStreamWithData(content = fragment.pendingIds[0],
            contentType = fragment.selectedCapacities[0]
        )
    }
}
