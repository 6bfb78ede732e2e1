/*
 * Plays one piece of queued reply text into the chat adapter in six-character chunks, adding each
 * to either the reasoning buffer or the main content buffer, with a short delay between chunks.
 * After its last chunk, it starts the next queued item or, when none is left, ends streaming and
 * passes any stored final data to onStreamResult.
 */
package com.solvinix.mainapp.aichat.presentation

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun showLocalStreamTask(
    fragment: AIChatFragment,
    content: String,
    tempContentSize: Ref.IntRef,
    contentType: String?,
    isFirst: Boolean
) {
    // The content is shown piece by piece, six characters at a time
    val chunkedData = content.chunked(6)
    for (item in chunkedData) {
        // Stops at once when sending ends, leaving the rest of the text unshown.
        if (!fragment.isSending) break
        if (!fragment.streaming) fragment.streaming = true
        tempContentSize.element++
        if (contentType == "think") {
            fragment.streamReasoning = fragment.streamReasoning + item
            fragment.chatAdapter?.updateStreamContent(fragment.streamReasoning, contentType)
        } else {
            fragment.streamContent = fragment.streamContent + item
            fragment.chatAdapter?.updateStreamContent(
                "${fragment.streamContent}${fragment.separator}",
                contentType
            )
        }
        // Only the first piece, before any final data has arrived, uses the slower 80 ms pace.
        if (isFirst && fragment.lastStreamData == null) {
            delay(80)
        } else {
            delay(50)
        }
        // This matches only a chunk that is exactly a backslash followed by n.
        if (item == "\\n") {
            fragment.scrollToBottom()
        } else {
            fragment.updateStackFromEnd(false)
        }
        // The counter comes in through a Ref and is compared with this content's chunk count. For
        // example, 14 characters give 3 chunks, so a counter starting at zero reaches 3 on the
        // last chunk.
        if (tempContentSize.element == chunkedData.size) {
            if (fragment.pendingIds.isNotEmpty()) {
                // Removes the finished content and its type by value, so the two queues stay
                // aligned index by index.
                fragment.pendingIds.remove(content)
                fragment.selectedCapacities.remove(contentType)
            }
            if (fragment.pendingIds.isNotEmpty()) {
                fragment.showLocalStreamWithData(content = fragment.pendingIds[0],
                    contentType = fragment.selectedCapacities[0]
                )
            } else {
                fragment.streaming = false
                if (fragment.lastStreamData != null) {
                    fragment.onStreamResult(fragment.lastStreamData!!)
                }
            }
        }
    }
}
