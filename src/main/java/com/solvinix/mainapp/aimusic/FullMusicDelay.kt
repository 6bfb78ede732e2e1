/*
 * Suspends for 100 ms, then posts a create event of true on AIMusicLiveBus.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.delay

internal suspend fun fullMusicDelay(): Unit {
  delay(100L)
  AIMusicLiveBus.postCreate(true)
}
