package com.app.base.audio

import com.solvinix.mainapp.aichat.presentation.play.runInterval
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Runs the player's progress loop on the main thread while it plays. */
internal object AudioPlayerProgress {

    @JvmStatic
    fun startProgress(player: AudioPlayer): Job = MainScope().launch { player.runInterval() }
}
