/*
 * Waits 100 ms, then posts true as a create event on AIMusicLiveBus.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.delay

internal suspend fun fullMusicCreate() {
  delay(100L)
  AIMusicLiveBus.postCreate(true)
}
