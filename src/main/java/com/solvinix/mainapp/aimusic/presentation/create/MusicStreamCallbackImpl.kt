/*
 * Receives streamed lyric lines from AIMusicRepository and applies them to the fragment one line
 * at a time. Each line hops to the main thread, waits on fragment.streamMutex, and is parsed as
 * MsgStreamData JSON. It then leads to an error report, a finish with the cached stop or cancel
 * line, or content handling. The shared fragment state is streamData, streamList, isStreamDone and
 * the busy flag.
 */
package com.solvinix.mainapp.aimusic.presentation.create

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

class MusicStreamCallbackImpl internal constructor(
    private val fragment: AIMusicCreateBaseFragment,
    private val randomParams: AIMusicRandomParamsData
) : AIMusicRepository.MusicStreamCallBack {

    override fun onStreamLine(result: String, streamType: Int) {
        // The activity is checked for null first, so requireActivity cannot throw here.
        if (fragment.activity == null ||
            fragment.requireActivity().isDestroyed ||
            fragment.requireActivity().isFinishing
        ) return

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Stream lines are handled one at a time under the fragment's mutex.
            fragment.streamMutex.withLock {
                // Skips the line if the lifecycle scope was cancelled while this coroutine waited
                // for the lock.
                if (!isActive) return@launch

                val streamData = GsonUtils.fromJson(result, MsgStreamData::class.java)
                if (streamData == null) {
                    fragment.resetBusy()
                    fragment.updateLoadingState(streamType, false)
                    return@launch
                }

                // Only ret == 1 counts as success, so a null ret is treated as an error.
                val retCode = streamData.ret
                if (retCode == null || retCode != 1) {
                    fragment.updateLoadingState(streamType, false)
                    val errorInfo = MessageData()
                    // A null ret gives errorCode 0, and any other failing value is passed through:
                    // ret 3 gives 3.
                    errorInfo.errorCode = if (retCode == null || retCode == 1) 0 else retCode
                    errorInfo.errorMsg = streamData.msg ?: ""
                    fragment.handleStreamError(errorInfo, randomParams.aiLyric.model_id)
                    return@launch
                }

                val finishReason = streamData.finish_reason
                // The terminal line is cached on the fragment so that later lines and the branches
                // below can finish with it.
                if (finishReason == "stop" || finishReason == "cancel") {
                    fragment.streamData = streamData
                }

                // When the fragment is no longer busy, this line's content is dropped and the
                // cached line, if any, is finished.
                if (!fragment.isBusy()) {
                    val cachedData = fragment.streamData
                    if (cachedData != null) {
                        fragment.onStreamFinished(cachedData, randomParams.streamType)
                    }
                    return@launch
                }

                if (streamData.content.isNotEmpty()) {
                    fragment.streamList.add(streamData.content)
                    // Only the first non-empty content starts launchLocalStream. Later lines are
                    // only appended to streamList.
                    if (!fragment.isStreamDone) {
                        fragment.isStreamDone = true
                        fragment.launchLocalStream(streamData.content, randomParams.streamType)
                    }
                } else {
                    // An empty line finishes with the cached data only if the local stream never
                    // started.
                    if (fragment.streamData != null && !fragment.isStreamDone) {
                        fragment.onStreamFinished(fragment.streamData!!, randomParams.streamType)
                    }
                }
            }
        }
    }

    override fun onStreamError(error: String, code: Int) {
        // Unlike onStreamLine, this does not take streamMutex. The code parameter is ignored and
        // errorCode is always -1.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.resetBusy()
            fragment.updateLoadingState(randomParams.streamType, false)
            val errorInfo = MessageData()
            errorInfo.errorCode = -1
            errorInfo.errorMsg = error
            fragment.handleStreamError(errorInfo, randomParams.aiLyric.model_id)
        }
    }

}
