/*
 * Parses each streamed line of a music request as MsgStreamData on the main thread and routes it.
 * Parse failures and non-success codes hide the loading state and end or report the stream, while
 * content chunks queue for the activity's typing display. requestMutex makes chunks update
 * pendingMessages, streamActive and streamData one at a time.
 */
package com.solvinix.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class AIMusicActivitySendMusicStreamCallback internal constructor(
    private val activity: AIMusicActivity,
    private val randomParams: AIMusicRandomParamsData
) : AIMusicRepository.MusicStreamCallBack {

    override fun onStreamLine(result: String, streamType: Int) {
        // Lines arriving while the activity is finishing or destroyed are dropped.
        if (activity.isDestroyed || activity.isFinishing) return

        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requestMutex.withLock {
                if (!isActive) return@launch

                val msgBean = GsonUtils.fromJson(result, MsgStreamData::class.java)
                if (msgBean == null) {
                    activity.taskRunning = false
                    activity.createDialog?.setLoadingVisible(streamType, false)
                    return@launch
                }

                if (msgBean.ret == null || msgBean.ret != 1) {
                    activity.createDialog?.setLoadingVisible(streamType, false)
                    val message = MessageData().apply {
                        // ret is never 1 here, so a null ret gives errorCode 0 and a ret of -2
                        // gives -2.
                        errorCode = if (msgBean.ret == 1) 0 else msgBean.ret ?: 0
                        errorMsg = msgBean.msg ?: ""
                    }
                    activity.streamErrorDataHandle(message, randomParams.aiLyric.model_id)
                    return@launch
                }

                // Keep the final chunk so the stream can be completed once typing ends
                if (msgBean.finish_reason == "stop" || msgBean.finish_reason == "cancel") {
                    activity.streamData = msgBean
                }

                // Once the task is no longer running, this chunk's content is dropped and only a
                // stored final chunk is finished.
                if (!activity.taskRunning) {
                    activity.streamData?.let { activity.finishStream(it, randomParams.streamType) }
                    return@launch
                }

                if (msgBean.content.isNotEmpty()) {
                    activity.pendingMessages.add(msgBean.content)
                    // Only the first non-empty chunk starts showLocalStream; while streamActive
                    // stays true, later chunks just wait in pendingMessages.
                    if (!activity.streamActive) {
                        activity.streamActive = true
                        activity.showLocalStream(msgBean.content, randomParams.streamType)
                    }
                } else if (activity.streamData != null && !activity.streamActive) {
                    activity.finishStream(activity.streamData!!, randomParams.streamType)
                }
            }
        }
    }

    override fun onStreamError(error: String, streamType: Int) {
        if (activity.isDestroyed || activity.isFinishing) return

        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.requestMutex.withLock {
                activity.taskRunning = false
                activity.createDialog?.setLoadingVisible(streamType, false)
                val message = MessageData().apply {
                    errorCode = -1
                    errorMsg = error
                }
                activity.streamErrorDataHandle(message, randomParams.aiLyric.model_id)
            }
        }
    }
}
