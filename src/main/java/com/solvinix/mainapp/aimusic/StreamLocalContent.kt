/*
 * Streams a local text into the create dialog, appending one character every 10 ms to the
 * activity's shared stream text and showing it with the placeholder text after it. The loop stops
 * early once the activity's task is no longer running. When the last character lands, the finished
 * message is removed from the pending queue and the next one is streamed. If the queue is empty,
 * the stream is marked inactive and finished with the stored stream data.
 */
package com.solvinix.mainapp.aimusic

import kotlinx.coroutines.delay

// Types the content into the create dialog one character at a time
internal suspend fun streamLocalContent(activity: AIMusicActivity, content: String, streamType: Int) {
    var index = 0
    // Empty content skips the loop entirely, so neither the pending removal nor the finish step
    // happens.
    while (index < content.length && activity.taskRunning) {
        if (!activity.streamActive) {
            activity.streamActive = true
        }
        val streamChar = content[index++]
        // The loading indicator is hidden only before the first character arrives, while the
        // shared text is still empty.
        if (activity.streamText.isEmpty()) {
            activity.createDialog?.setLoadingVisible(streamType, false)
        }
        activity.streamText = (StringBuilder(activity.streamText).append(streamChar.toString())
                .toString()
        )

        activity.createDialog?.setContentText(
            streamType,
            StringBuilder(activity.streamText)
                .append(activity.placeholderText).toString(),
            false
        )


        delay(10)
        // This is true only after the final character, so queue handling runs once per message.
        if (index == content.length) {
            if (activity.pendingMessages.isNotEmpty()) {
                activity.pendingMessages.remove(content)
            }
            if (activity.pendingMessages.isNotEmpty()) {
                val nextMessage = activity.pendingMessages[0]
                activity.showLocalStream(nextMessage, streamType)
            } else {
                activity.streamActive = false
                val streamData = activity.streamData
                if (streamData != null) {
                    activity.finishStream(streamData, streamType)
                }
            }
        }
    }
}
