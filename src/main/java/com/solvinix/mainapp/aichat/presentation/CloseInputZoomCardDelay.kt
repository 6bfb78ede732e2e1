/*
 * Suspends 100 ms, then hides the input zoom bottom sheet; nothing happens if no behavior is set.
 */
package com.solvinix.mainapp.aichat.presentation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

private suspend fun closeInputZoomCardAfterDelay(fragment: AIChatFragment) {
    delay(100)
    fragment.inputZoomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
}
