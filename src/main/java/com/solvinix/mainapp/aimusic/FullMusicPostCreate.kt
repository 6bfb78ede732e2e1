/*
 * Suspends for 100 ms, then posts a create event, so it can only be called from a coroutine.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.delay

internal suspend fun postFullMusicCreate() {
    delay(100L)
    AIMusicLiveBus.postCreate(true)
}
