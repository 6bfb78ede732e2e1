/*
 * On stream cancellation, marks the stream done first and then updates the streaming state.
 */
package com.solvinix.mainapp.aichat.presentation

internal fun handleStreamCancel(callback: SendStreamCallback) {
    callback.fragment.onStreamDone()
    callback.fragment.setStreaming()
}
