/*
 * Suspends for 100 ms and then posts a create signal of true on the music event bus.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.delay

/**
 * 延时 100ms 后再发送 postCreate
 */
internal suspend fun splitMusicPostCreateCoroutine() {
    // delay suspends the coroutine without blocking the caller's thread.
    delay(100)
    AIMusicLiveBus.postCreate(true)
}
