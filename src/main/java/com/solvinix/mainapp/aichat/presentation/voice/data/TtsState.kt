/*
 * Lists the text-to-speech stages: none, submitted, started, paused, ended and failed.
 */
package com.solvinix.mainapp.aichat.presentation.voice.data

/**
 * 文字转换声音状态
 *
 */
enum class TtsState {

    TTS_NONE,
    TTS_SUBMIT,
    TTS_STARTED,
    TTS_PAUSE,
    TTS_END,
    TTS_ERROR
}
