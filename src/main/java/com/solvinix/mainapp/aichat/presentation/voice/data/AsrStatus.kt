/*
 * Lists the stages of speech-to-text recognition: not ready, ready, started, paused, ended and
 * failed.
 */
package com.solvinix.mainapp.aichat.presentation.voice.data

/**
 * 声音转换文字状态
 *
 */
enum class AsrStatus {
    STATUS_NO_READY,
    STATUS_READY,
    STATUS_START,
    STATUS_PAUSE,
    STATUS_END,
    STATUS_ERROR
}
