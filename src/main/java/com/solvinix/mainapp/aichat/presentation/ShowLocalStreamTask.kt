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
        // Stops partway once sending ends, and leaves both queues as they are.
        if (!fragment.isSending()) break
        if (!AIChatFragment.isStreaming(fragment)) AIChatFragment.setStreaming(fragment, true)
        // Counts chunks through a shared ref across calls. The finish step runs only when the
        // count equals this content's chunk count.
        tempContentSize.element++
        if (contentType == "think") {
            AIChatFragment.setStreamReasoning(fragment, AIChatFragment.getStreamReasoning(fragment) + item)
            fragment.getChatAdapter()?.updateStreamContent(AIChatFragment.getStreamReasoning(fragment), contentType)
        } else {
            AIChatFragment.setStreamContent(fragment, AIChatFragment.getStreamContent(fragment) + item)
            fragment.getChatAdapter()?.updateStreamContent(
                "${AIChatFragment.getStreamContent(fragment)}${AIChatFragment.getSeparator(fragment)}",
                contentType
            )
        }
        // The first content streams at 80 ms per chunk until final stream data arrives. Everything
        // else streams at 50 ms per chunk.
        if (isFirst && AIChatFragment.getLastStreamData(fragment) == null) {
            delay(80)
        } else {
            delay(50)
        }
        if (item == "\\n") {
            fragment.scrollToBottom()
        } else {
            fragment.updateStackFromEnd(false)
        }
        if (tempContentSize.element == chunkedData.size) {
            if (AIChatFragment.getPendingIds(fragment).isNotEmpty()) {
                // The content and its type are dequeued together, keeping the two queues paired
                // for the [0] reads below.
                AIChatFragment.getPendingIds(fragment).remove(content)
                AIChatFragment.getSelectedCapacities(fragment).remove(contentType)
            }
            if (AIChatFragment.getPendingIds(fragment).isNotEmpty()) {
                AIChatFragment.showLocalStreamWithData(
                    fragment,
                    content = AIChatFragment.getPendingIds(fragment)[0],
                    contentType = AIChatFragment.getSelectedCapacities(fragment)[0]
                )
            } else {
                AIChatFragment.setStreaming(fragment, false)
                // Final stream data that arrived during local playback is applied only after the
                // queue drains.
                if (AIChatFragment.getLastStreamData(fragment) != null) {
                    AIChatFragment.onStreamResult(fragment, AIChatFragment.getLastStreamData(fragment)!!)
                }
            }
        }
    }
}
