package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly before posting the create event after splitting music.
 */
suspend fun CoroutineScope.postCreateAfterDelay() {
    // A cancellable pause: if the scope is cancelled here, postCreate never runs.
    delay(100L)
    AIMusicLiveBus.postCreate(true)
}
