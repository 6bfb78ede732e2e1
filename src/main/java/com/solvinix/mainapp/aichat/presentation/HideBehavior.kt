/*
 * Hides the given bottom sheet after a 100 ms suspension; callers need a coroutine, and cancelling
 * it during the wait leaves the sheet as it is.
 */
package com.solvinix.mainapp.aichat.presentation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay

internal suspend fun hideBehaviorAfterDelay(behavior: BottomSheetBehavior<*>) {
    delay(100)
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
}
