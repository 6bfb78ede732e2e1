/*
 * After a 100 ms suspension, opens speech chat with the fragment's model id, model name, session
 * id and temperature, read when the delay ends.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlinx.coroutines.delay

internal suspend fun launchAfterGrantDelay(callback: PermissionResultCallback) {
    delay(100)
    callback.fragment.mainNavigator.openSpeechChat(callback.fragment.modelId, callback.fragment.modelName, callback.fragment.sessionId, callback.fragment.temperature)
}
