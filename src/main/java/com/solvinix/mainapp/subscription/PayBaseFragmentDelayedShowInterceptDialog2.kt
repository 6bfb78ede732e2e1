package com.solvinix.mainapp.subscription

import kotlinx.coroutines.delay

/** Suspend: `delay(200); showInterceptDialog2()`. Extracted from showInterceptDialog1. */
internal suspend fun PayBaseFragment.delayedShowInterceptDialog2() {
    // Cancelling the caller during these 200 ms skips the dialog.
    delay(200)
    showInterceptDialog2()
}
