/*
 * A process-wide singleton that holds at most one MediaPlayer at a time. Each play call stops the
 * previous playback, builds a new player, prepares it asynchronously and starts it once it is
 * prepared. The player, visualizer, listener and paused flag are shared state that finish() clears
 * together. The IAudioRestListener overload adapts its listener to PlaybackListener.
 */
package com.solvinix.mainapp.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import app.logging.Logger
import kotlin.math.sqrt

/**
 * Plays the voice chat's audio (spoken answers, voice samples) one URL at a time. A new [play]
 * stops what was playing; a stopped playback reports `onComplete(interrupted = true)` to its
 * [PlaybackListener], one that ran to its end `onComplete(false)` (or [IAudioRestListener.completed]).
 * While playing, the output level (0..1) goes to the volume callback of [play], when the device
 * lets the player's output be measured.
 */
class AudioPlayManager private constructor() {

    interface PlaybackListener {
        fun onPrepared()
        fun onComplete(interrupted: Boolean)
        fun onError()
    }

    private var player: MediaPlayer? = null
    private var visualizer: Visualizer? = null
    private var listener: PlaybackListener? = null
    private var paused = false

    /**
     * The listener's update gets the level scaled to 0..100 and truncated, so 0.42 becomes 42.
     * This happens only when a volumeCallback is given, since without one no level is measured.
     */
    fun play(url: String?, listener: IAudioRestListener, volumeCallback: ((Float) -> Unit)? = null) =
        play(url, object : PlaybackListener {
            override fun onPrepared() = listener.start()
            override fun onComplete(interrupted: Boolean) {
                // A playback ended by stop or by a newer play is not reported as completed.
                if (!interrupted) listener.completed()
            }

            override fun onError() = listener.onError("play failed: $url")
        }, volumeCallback?.let { callback ->
            { level: Float ->
                listener.update((level * 100).toInt())
                callback(level)
            }
        })

    @JvmOverloads
    fun play(url: String?, listener: PlaybackListener, volumeCallback: ((Float) -> Unit)? = null) {
        // Stopping first means even a URL rejected below ends the current playback, and that
        // playback is reported as interrupted.
        stop()
        if (url.isNullOrEmpty()) {
            listener.onError()
            return
        }
        this.listener = listener
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mp.setDataSource(url)
            mp.setOnPreparedListener {
                // Ignores a callback from a player that stop or a newer play has already replaced.
                if (player !== it) return@setOnPreparedListener
                it.start()
                if (volumeCallback != null) watchVolume(it, volumeCallback)
                listener.onPrepared()
            }
            mp.setOnCompletionListener {
                if (player !== it) return@setOnCompletionListener
                finish()
                listener.onComplete(false)
            }
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion callback.
            mp.setOnErrorListener { it, what, extra ->
                if (player === it) {
                    Logger.e("audio error $what/$extra: $url")
                    finish()
                    listener.onError()
                }
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            Logger.e("audio error: $e")
            finish()
            listener.onError()
        }
    }

    /** Measures the player's output (RMS of each waveform capture, 0..1). */
    private fun watchVolume(mp: MediaPlayer, volumeCallback: (Float) -> Unit) {
        try {
            visualizer = Visualizer(mp.audioSessionId).apply {
                // Uses the smallest capture size the device supports, so each level comes from a
                // short window.
                captureSize = Visualizer.getCaptureSizeRange()[0]
                setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(v: Visualizer?, waveform: ByteArray?, rate: Int) {
                        if (waveform == null || waveform.isEmpty()) return
                        var sum = 0.0
                        // 8-bit unsigned samples centred on 128
                        for (b in waveform) {
                            // Maps each byte to -1..1: a sample of 192 gives 0.5, and a capture
                            // made only of 192s has an RMS of 0.5.
                            val s = ((b.toInt() and 0xFF) - 128) / 128.0
                            sum += s * s
                        }
                        volumeCallback(sqrt(sum / waveform.size).toFloat().coerceIn(0f, 1f))
                    }

                    override fun onFftDataCapture(v: Visualizer?, fft: ByteArray?, rate: Int) {}
                }, Visualizer.getMaxCaptureRate() / 2, true, false)
                enabled = true
            }
        } catch (e: Exception) {
            // No permission or no effect engine: play without volume updates.
            Logger.e("volume capture unavailable: $e")
            visualizer = null
        }
    }

    fun pause() {
        val mp = player ?: return
        try {
            if (mp.isPlaying) {
                mp.pause()
                // Set only when the player was actually playing; finish() clears it.
                paused = true
            }
        } catch (e: IllegalStateException) {
            Logger.e("audio pause: $e")
        }
    }

    fun isPaused(): Boolean = paused

    /** Stops the current playback; its listener hears onComplete(interrupted = true). */
    fun stop() {
        val current = listener
        // The listener is read before finish() clears it. With no player there is nothing to
        // interrupt, and no callback fires.
        if (player == null) return
        finish()
        current?.onComplete(true)
    }

    fun release() = stop()

    private fun finish() {
        // The visualizer, which is attached to the player's audio session, is released first. Each
        // release has its own try, so a failure in one still lets the other run.
        visualizer?.let {
            try {
                it.enabled = false
                it.release()
            } catch (e: Exception) {
                Logger.e("visualizer release: $e")
            }
        }
        visualizer = null
        player?.let {
            try {
                it.reset()
                it.release()
            } catch (e: Exception) {
                Logger.e("audio release: $e")
            }
        }
        player = null
        listener = null
        paused = false
    }

    companion object {
        @Volatile
        private var instance: AudioPlayManager? = null

        @JvmStatic
        fun getInstance(): AudioPlayManager =
            instance ?: synchronized(this) { instance ?: AudioPlayManager().also { instance = it } }
    }
}
