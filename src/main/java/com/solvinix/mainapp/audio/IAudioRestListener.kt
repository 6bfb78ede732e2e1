package com.solvinix.mainapp.audio

/**
 * Playback events of one [AudioPlayManager.play] call in the voice chat: [start] when the audio
 * begins, [update] with the output volume (0..100), [onError] when it cannot be played, [completed]
 * when it ran to its end.
 */
interface IAudioRestListener {
    fun start()
    fun update(volume: Int)
    fun onError(msg: String?)
    fun completed()
}
