/*
 * Events the voice card sends out: end of speech, recognized text with the stopped flag, and
 * cancel.
 */
package com.solvinix.mainapp.aichat.presentation.card

interface VoiceInputListener {
    fun onEndOfSpeech()

    /** 识别结果 */
    fun onResult(result: String, stopped: Boolean)

    fun onCancel()
}
