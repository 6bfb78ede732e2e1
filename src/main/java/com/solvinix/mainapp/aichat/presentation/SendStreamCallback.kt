/*
 * Receives streamed reply lines from AIChatRepository and applies each one to AIChatFragment's
 * chat state and input bar. Each line is parsed as MsgStreamData inside a main-thread coroutine
 * that holds the fragment's streamMutex, so lines are handled one at a time. A line that fails to
 * parse, or whose ret is not 1, ends the stream. Other lines update the session id, the remaining
 * count and the finish state, and queue content into pendingIds and selectedCapacities. Errors and
 * cancellation both call onStreamDone and then setSendingState.
 */
package com.solvinix.mainapp.aichat.presentation

import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.VibrateUtils
import com.solvinix.mainapp.aichat.data.AIChatRepository
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aichat.data.SearchState
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * text is the message being sent and is put back into the input on error; index and messages are
 * only passed on to onMessageData.
 */
class SendStreamCallback(private val fragment: AIChatFragment, private val text: String, private val index: Int, private val messages: List<String>) :
    AIChatRepository.StreamCallBack {
    override fun onStreamLine(result: String) {
        if (fragment.isInvalid()) {
            return
        }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.streamMutex.withLock {
                // The lifecycle scope may have been cancelled while this coroutine waited for the
                // lock, so it stops before touching any views.
                if (!isActive) {
                    return@launch
                }
                // Malformed JSON becomes null rather than an exception, and null is handled like
                // the end of the stream.
                val msgStream = try {
                    GsonUtils.fromJson(result, MsgStreamData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (msgStream == null) {
                    fragment.onStreamDone()
                    fragment.setSendingState()
                    return@launch
                }
                // Any ret other than 1, null included, counts as a server error: the stream ends,
                // the sent text goes back into the input box, and the error details go to
                // onMessageData.
                if (msgStream.ret != 1) {
                    fragment.onStreamDone()
                    val messageData = MessageData()
                    messageData.errorCode = if (msgStream.ret == 1) 0 else (msgStream.ret ?: 0)
                    messageData.errorMsg = msgStream.msg ?: ""
                    val etInputMsg = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
                    etInputMsg?.setText(text)
                    fragment.onMessageData(messageData, index, messages, text)
                    return@launch
                }
                // Clears the input only on the first content of a fresh send, and only if it still
                // holds the sent text: sending "hi" with "hi" still in the box clears it, but if
                // "hey" was typed in the meantime it is kept.
                if (fragment.streamContent.isEmpty()) {
                    val sendText = text
                    val currentInput = fragment.requireView().findViewById<EditText>(R.id.etInputMsg).text.toString()
                    if (sendText == currentInput && fragment.streamMessages.isEmpty()) {
                        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText("")
                    }
                }
                // With no streamMessages queued, the whole input bar is hidden; otherwise the bar
                // stays and the voice, speech and send icons give way to the stop-receiving icon.
                if (fragment.streamMessages.isEmpty()) {
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.containerInputEdit).hide()
                } else {
                    fragment.view?.findViewById<ImageView>(R.id.btnVoice)?.hide()
                    fragment.view?.findViewById<ImageView>(R.id.ivSpeech)?.hide()
                    fragment.view?.findViewById<ImageView>(R.id.ivStopReceive)?.show()
                    fragment.view?.findViewById<ImageView>(R.id.ivSendMsg)?.hide()
                }
                val isWaiting = msgStream.waiting ?: false
                if (isWaiting) {
                    // The configured value is multiplied by 1000, so 3 becomes 3000; 0 or less
                    // skips showSpeed.
                    val waitingShowTime = fragment.chatViewModel.waitingShowTime * 1000L
                    if (waitingShowTime > 0L) {
                        // This is launched as a separate coroutine, so showSpeed does not keep
                        // streamMutex held and block later lines.
                        fragment.lifecycleScope.launch {
                            fragment.showSpeed(waitingShowTime)
                        }
                    }
                }

                // session_id is taken only once, while the fragment has none, and then
                // notifySessionChanged is called.
                if (fragment.sessionId.isEmpty() && msgStream.session_id.isNotEmpty()) {
                    // 首次收到 session_id
                    fragment.sessionId = msgStream.session_id
                    fragment.notifySessionChanged()
                }

                // Values below zero are ignored; 0 and above update the count stored for modelId.
                if (msgStream.remain_count >= 0) {
                    fragment.chatViewModel.updateTxtCount(fragment.modelId, msgStream.remain_count)
                }
                // "stop" and "cancel" both end the turn: the selection is cleared, this line is
                // kept as lastStreamData, and the balance and gift counts are refreshed.
                if (msgStream.finish_reason == "stop" || msgStream.finish_reason == "cancel") {
                    fragment.selectedMessage = null
                    fragment.lastStreamData = msgStream
                    fragment.refreshLingliBalance()
                    fragment.refreshGiftCount()
                }
                // Once sending has ended, a line can only replay the stored lastStreamData, if
                // there is one, into onStreamResult.
                if (!fragment.isSending) {
                    fragment.lastStreamData?.let { fragment.onStreamResult(it) }
                    return@launch
                }
                // Draw replies are never queued as text; only their "stop" line is delivered, with
                // a 100 ms vibration, and all other draw lines are dropped.
                if (msgStream.content_type == "draw") {
                    if (msgStream.finish_reason == "stop") {
                        fragment.onStreamResult(msgStream)
                        VibrateUtils.vibrate(100L)
                    }
                    return@launch
                }
                if (msgStream.content.isNotEmpty()) {
                    // A line with s_status set is a search-status update: it is recorded in
                    // searchStates and shown, and is not treated as reply text.
                    if (msgStream.s_status.isNotEmpty()) {
                        fragment.streamFinished = true
                        val searchState = SearchState(msgStream.s_status, msgStream.content)
                        fragment.searchStates.add(searchState)
                        fragment.showLocalSearchState(searchState)
                        // A finished search that is not the final line also turns streaming on and
                        // queues its content; both paths then return.
                        if (msgStream.s_status == "SEARCH_FINISH" && msgStream.finish_reason != "stop") {
                            fragment.streaming = true
                            fragment.pendingIds.add(msgStream.content)
                            fragment.selectedCapacities.add(msgStream.content_type)
                            return@launch
                        }
                        return@launch
                    }
                    // pendingIds and selectedCapacities grow together, one entry each per content
                    // line.
                    fragment.pendingIds.add(msgStream.content)
                    fragment.selectedCapacities.add(msgStream.content_type)
                    // Only the first line of a run starts display; while streaming stays true,
                    // later lines are only queued. Content made only of whitespace still sets
                    // streaming but shows nothing.
                    if (!fragment.streaming) {
                        fragment.streaming = true
                        if (msgStream.content.trim().isNotEmpty()) {
                            // isFirst is true only when nothing has been streamed yet and no
                            // finished line is stored.
                            val isFirst = fragment.streamContent.isEmpty() && fragment.lastStreamData == null
                            fragment.showLocalStreamWithData(msgStream.content, msgStream.content_type, isFirst, msgStream.draw_content)
                        }
                    }
                    return@launch
                }
                // A line with empty content delivers the stored finished result, but only when
                // nothing is being displayed at that moment.
                if (fragment.lastStreamData != null && !fragment.streaming) {
                    val stream = fragment.lastStreamData
                    stream?.let { fragment.onStreamResult(it) }
                }
            }
        }
    }

    override fun onStreamError(error: String) {
        if (fragment.isInvalid()) {
            return
        }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // An "Unauthorized" error also opens the login screen; every error then ends the
            // stream and resets the sending state.
            if ("Unauthorized" == error) {
                fragment.mainNavigator.openLogin()
            }
            fragment.onStreamDone()
            fragment.setSendingState()
        }
    }

    /**
     * super runs first. Cancellation then follows the error path without the login check, and an
     * exception thrown while scheduling it is logged rather than rethrown.
     */
    override fun onStreamCancel() {
        super.onStreamCancel()
        try {
            if (fragment.isInvalid()) {
                return
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.onStreamDone()
                fragment.setSendingState()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
