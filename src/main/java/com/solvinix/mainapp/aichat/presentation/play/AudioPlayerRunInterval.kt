/*
 * Progress loop for AudioPlayer that runs until the source URL is empty or playback stops. On each
 * tick it reports the position and duration in whole seconds, or an error when the network is
 * down. Offline ticks do not end the loop, so errors repeat every tick until playback stops.
 */
package com.solvinix.mainapp.aichat.presentation.play

import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.calnovio.library.net.utils.NetworkUtil
import java.util.Objects
import kotlinx.coroutines.delay

// Polls the player and reports its progress while playback runs.
internal suspend fun AudioPlayer.runInterval() {
    // Loop runs while a valid source is available and playback is active.
    while (getSourceUrl().isNotEmpty() && isPlaybackActive()) {

        // Fetch playback properties; both fall back to 0 when there is no player.
        val currentDurationMillis = getPlayer()?.getDuration() ?: 0L
        val currentPositionMillis = getPlayer()?.getCurrentPosition() ?: 0L

        // Convert to seconds.
        val duration = currentDurationMillis / 1000
        // Integer division truncates, so 1999 ms is reported as 1 second.
        val progress = currentPositionMillis / 1000

        // Check network connection.
        Objects.requireNonNull(AppContext.get())
        if (NetworkUtil.isConnected()) {
            // Report progress if a listener is set.
            getPlayingListener()?.onProgress(progress, duration)
        } else {
            // Report error if no network connection.
            getPlayingListener()?.onError()
        }

        // Fetch position in milliseconds one more time for adaptive delay logic.
        val currentPosition = (getPlayer()?.getCurrentPosition() ?: 0L).toInt()

        // Poll faster during the first second of playback.
        if (currentPosition < 1 || currentPosition > 999) {
            // For example, a position of 0 ms or 1500 ms waits 1000 ms, while 500 ms waits 300 ms.
            delay(1000L)
        } else {
            delay(300L)
        }
    }
}
