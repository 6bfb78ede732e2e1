/*
 * Suspends the calling coroutine for 500 ms, then runs the fragment's back handling.
 */
package com.solvinix.mainapp.subscription

import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.backAfterDelay() {
    //延迟0.5秒后退
    delay(500)
    onBackPressed()
}
