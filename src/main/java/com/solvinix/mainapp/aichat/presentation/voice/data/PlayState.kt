/*
 * Lists the voice playback states: none, playing and paused.
 */
package com.solvinix.mainapp.aichat.presentation.voice.data

/**
 * 语音播放状态
 */
enum class PlayState {
    NONE,
    PLAYING,
    PAUSE
}
