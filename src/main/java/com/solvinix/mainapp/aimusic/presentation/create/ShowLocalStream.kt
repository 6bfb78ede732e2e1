/*
 * Extension on the create fragment that shares streamText, isStreamDone, streamList and streamData
 * with it. The caller's tempContentSize counter alone decides when this content counts as
 * finished.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import app.util.text.TextHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Types the content out one character every 10 ms, then continues with the next queued text.
internal suspend fun AIMusicCreateBaseFragment.showLocalStream(
    content: String,
    tempContentSize: Ref.IntRef,
    streamType: Int
) {
    for (i in 0 until content.length) {
        val c = content[i]
        // Stops partway through once the fragment is no longer busy, leaving the rest of the text
        // and the queue as they are.
        if (!isBusy()) break
        if (!isStreamDone) {
            isStreamDone = true
        }
        tempContentSize.element++
        if (streamText.isEmpty()) {
            updateLoadingState(streamType, false)
        }
        streamText = TextHelper.newBuilderWithString(streamText).append(c.toString()).toString()
        // The separator goes only on the displayed copy and is never stored in streamText.
        val showText =
            TextHelper.newBuilderWithString(streamText).append(separator).toString()
        updateStreamView(streamType, showText)
        delay(10)
        // For example, "abc" with a counter starting at 0 reaches 3 after the third character,
        // which triggers the hand-off.
        if (tempContentSize.element == content.length) {
            if (streamList.isNotEmpty()) {
                // The finished content is removed from the queue so that the next queued entry
                // becomes index 0.
                streamList.remove(content)
            }
            if (streamList.isNotEmpty()) {
                launchLocalStream(streamList[0], streamType)
            } else {
                isStreamDone = false
                streamData?.let { onStreamFinished(it, streamType) }
            }
        }
    }
}
