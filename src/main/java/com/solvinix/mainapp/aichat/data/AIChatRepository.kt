/*
 * Wraps the AI chat server endpoints as RxJava Flowables and also runs one streaming chat request
 * directly over OkHttp. Most methods hand a request object, or a small map built on the spot, to
 * AIChatApi and pass the result through optionalExtractor, so callers receive Optional-wrapped
 * payloads. sendMsgStream instead picks an endpoint by sendType, posts the request as JSON and
 * pushes each non-empty line of the response to a StreamCallBack as it arrives. The Call it
 * returns is the handle for stopping the stream, and a stop reaches the callback as onStreamCancel
 * rather than onStreamError. getOSSInfo reads cached config from stable storage to decide which
 * upload storage type to ask for.
 */
package com.solvinix.mainapp.aichat.data

import app.logging.logE
import cn.gravity.android.AndroidUiUtils
import com.android.sdk.cache.CacheTypeToken
import com.aliyun.upload.OSSUploadData
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.api.SimpleResponse
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.aichat.net.StreamHttpUtil
import com.solvinix.mainapp.data.model.ConfigData
import common.base.data.util.lang.optional.Optional
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 用途：aiChat 仓库层，封装网络接口请求
 */
@ActivityScoped
class AIChatRepository @Inject constructor(
    private val chatApi: AIChatApi,                  // Api
) {
    /**
     * 聊天
     */
    fun sendMsg(
        request: AIChatSendPostRequest
    ): Flowable<Optional<MessageData>> {
        return chatApi.sendMsg(request)
            .optionalExtractor()
    }

    /**
     * Receives streaming results; onStreamCancel has an empty default body, so implementers may
     * ignore cancellation.
     */
    interface StreamCallBack {
        fun onStreamError(error: String)
        fun onStreamLine(result: String)
        fun onStreamCancel() {}
    }

    /**
     * 流式输出聊天
     */
    fun sendMsgStream(
        request: AIChatSendPostRequest,
        callback: StreamCallBack
    ): Call {
        // sendType chooses the endpoint path: for example, 2 and 3 both go to retry, and any value
        // outside 0 to 4 falls back to create, the same as 0.
        val tmpUrl = when (request.sendType) {
            0 -> (DataContext.baseApiUrl() + "aimoss/chat/v2/create")
            1 -> (DataContext.baseApiUrl() + "aimoss/chat/v2/modify")
            2, 3 -> (DataContext.baseApiUrl() + "aimoss/chat/v2/retry")
            4 -> (DataContext.baseApiUrl() + "aimoss/repair/create")
            else -> (DataContext.baseApiUrl() + "aimoss/chat/v2/create")
        }

        // The whole request object becomes the JSON body, sendType included.
        val tmpRequestBody = GsonUtils.toJson(request)

        val tmpOkRequest = AndroidUiUtils.jsonPostRequest(tmpUrl, tmpRequestBody)

        // A new client is built from the shared builder on every call to this method.
        val tmpCall = StreamHttpUtil.httpClientBuilder.build().newCall(tmpOkRequest)
        // enqueue returns at once, and results arrive later on an OkHttp worker thread, so
        // callback implementers must switch threads themselves before touching UI.
        tmpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                "this===response onFailure:$e".logE()
                // Cancellation before the body is read is detected by an exact match on the
                // exception's string form; any other IOException, such as a timeout, is reported
                // through onStreamError.
                if (e.toString() == "java.io.IOException: Canceled") {
                    callback.onStreamCancel()
                } else {
                    callback.onStreamError(e.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    "this===response.isSuccessful".logE()
                    val body = response.body
                    if (body != null) {
                        // The body is read one line at a time, so partial output reaches the
                        // callback while the server is still sending rather than after the
                        // response completes.
                        val reader = BufferedReader(body.charStream())
                        try {
                            var line = reader.readLine()                            //  数据流中一般是：\n。
                            while (line != null) {
                                // Blank lines, which separate events in the stream, are skipped
                                // and never forwarded.
                                if (line.isNotEmpty()) {
                                    if (line.startsWith("data:")) {
                                        // Drops the first six characters, which is the prefix plus
                                        // one more character: "data: hi" becomes "hi". minOf keeps
                                        // the bound valid for short lines, so a bare "data:" of
                                        // length 5 gives substring(5, 5), and an empty string is
                                        // then still forwarded. Lines without the prefix are
                                        // passed on unchanged.
                                        line = line.substring(minOf(6, line.length), line.length)
                                    }
                                    callback.onStreamLine(line)
                                }

                                line = reader.readLine()
                            }
                        } catch (e: IOException) {
                            // Cancelling the Call mid-stream makes readLine throw, and isCanceled
                            // tells a user stop apart from a real network error.
                            if (call.isCanceled()) {
                                callback.onStreamCancel()
                            } else {
                                callback.onStreamError(e.toString())
                            }
                        } finally {
                            // Runs whether the loop ends normally or by exception, closing the
                            // body's stream so the connection is released.
                            reader.close()
                        }
                    }
                } else if (response.code == 401) {
                    // 未登录时不回调
                    response.close()
                } else {
                    // The response is closed before the error is reported, so the connection is
                    // freed even if the callback throws.
                    response.close()
                    callback.onStreamError(response.message ?: "error")
                }
            }
        })
        // Callers keep this Call to cancel it later, which ends the stream through onStreamCancel.
        return tmpCall
    }

    /**
     * 用户标记
     */
    fun updatePublic(params: Map<String, Any>): Flowable<Optional<SimpleResponse>> {
        return chatApi.updatePublic(params)
            .optionalExtractor()
    }

    /**
     * 历史
     */
    fun loadHistoryChat(request: AIChatHistoryPostRequest): Flowable<Optional<AIChatHistoryData>> {
        return chatApi.loadHistory(request)
            .optionalExtractor()
    }

    /**
     * 默认
     */
    fun chatDefaultGuide(): Flowable<Optional<AIChatDefaultGuide>> {
        // The guide endpoint is called with an empty parameter map.
        return chatApi.chatDefaultGuide(mutableMapOf())
            .optionalExtractor()
    }

    /**
     * 推荐问题
     */
    fun chatRecommend(
        limit: Int = 4,
        ty: Int = 0
    ): Flowable<Optional<ArrayList<AIChatRecommend>>> {
        // With the defaults, the body is {limit=4, ty=0}.
        val tmpMap = mutableMapOf<String, Any>()
        tmpMap["limit"] = limit
        tmpMap["ty"] = ty
        return chatApi.chatRecommend(tmpMap)
            .optionalExtractor()
    }

    /**
     * 删除
     */
    fun chatDel(request: AIChatDelPostRequest): Flowable<Optional<SimpleResponse>> {
        return chatApi.delChat(request)
            .optionalExtractor()
    }

    /**
     * 对话置顶
     */
    fun chatStick(request: AIChatStickPostRequest): Flowable<Optional<SimpleResponse>> {
        return chatApi.stickChat(request)
            .optionalExtractor()
    }

    /**
     * 修改对话名
     */
    fun chatModifyName(request: AIChatModifyNamePostRequest): Flowable<Optional<SimpleResponse>> {
        return chatApi.modifyName(request)
            .optionalExtractor()
    }

    /**
     * 获取咒语
     */
    fun getPrompt(request: AIChatGetPromptPostRequest): Flowable<Optional<PromptData>> {
        return chatApi.getPrompt(request)
            .optionalExtractor()
    }

    /**
     * 停止流式聊天
     */
    fun chatCancel(request: AIChatCancelPostRequest): Flowable<Optional<SimpleResponse>> {
        return chatApi.chatCancel(request)
            .optionalExtractor()
    }

    /**
     * 加载对话详情
     */
    fun loadMsg(request: AIChatLoadMsgPostRequest): Flowable<Optional<MessageData>> {
        return chatApi.loadMsg(request)
            .optionalExtractor()
    }

    /**
     * 加载绘画历史对话详情
     */
    fun loadDrawMsg(request: AIChatLoadMsgPostRequest): Flowable<Optional<MessageData>> {
        return chatApi.loadDrawMsg(request)
            .optionalExtractor()
    }

    /**
     * 删除用户聊天消息
     * ty ： 删除操作类型
     */
    fun deleteSessionMessages(ty: Int): Flowable<Optional<Any>> {
        // ty is the only parameter sent and selects which kind of deletion the server performs.
        return chatApi.deleteSessionMessages(mutableMapOf<String, Any>().apply {
            put("ty", ty)
        })
            .optionalExtractor()
    }

    /**
     * 发送语音数据
     */
    fun chatSpeech(
        prompt: String,
        sessionId: String,
        seqId: String,
        voiceId: Int,
        modelId: Int,
        fastModel: Boolean = false,
    ): Flowable<Optional<AudioData>> {
        // The prompt is wrapped in AIChatSendData with a fixed limit of 10000 and seq 0, whatever
        // the caller passes.
        val tmpSendData = AIChatSendData(
            limit = 10000, prompt = prompt, seq = 0
        )
        // Apart from the caller's values, every speech request sends fixed settings: network off,
        // temperature 0.5 and ty 0.
        val tmpParam = mutableMapOf<String, Any>()
        tmpParam["fast_model"] = fastModel              // 是否快速模式
        tmpParam["model_id"] = modelId                  // 模型ID
        tmpParam["session_id"] = sessionId              // 会话ID --用户msgID
        tmpParam["seq_id"] = seqId
        tmpParam["data"] = tmpSendData                  // 请求数据
        tmpParam["is_connect_to_network"] = false       // 是否连接到网络
        tmpParam["temperature"] = 0.5f
        tmpParam["ty"] = 0
        tmpParam["voice_id"] = voiceId                  // 音色ID
        return chatApi.chatSpeech(tmpParam).optionalExtractor()
    }

    /**
     * 暂停语音
     */
    fun chatPlay(msgId: String, voiceId: Int): Flowable<Optional<SimpleResponse>> {
        // Identifies the message and the voice to use for it.
        return chatApi.chatPlay(mutableMapOf<String, Any>().apply {
            put("msg_id", msgId)
            put("voice_id", voiceId)
        })
            .optionalExtractor()
    }

    /**
     * 停止语音
     */
    fun cancelChatSpeech(seqId: String): Flowable<Optional<SimpleResponse>> {
        // The speech request is found by seq_id, the same id chatSpeech sends.
        return chatApi.cancelChatSpeech(mutableMapOf<String, Any>().apply {
            put("seq_id", seqId)
        })
            .optionalExtractor()
    }

    /**
     * 排队加速-文字对话
     */
    fun chatSpeed(sessionId: String): Flowable<Optional<SimpleResponse>> {
        // The queue speed-up for text chat is keyed by session id only.
        return chatApi.chatSpeed(mutableMapOf<String, Any>().apply {
            put("session_id", sessionId)
        })
            .optionalExtractor()
    }

    /**
     * 暂停语音-普通接口
     */
    fun speechSpeed(sessionId: String): Flowable<Optional<SimpleResponse>> {
        return chatApi.speechSpeed(mutableMapOf<String, Any>().apply {
            put("seq_id", sessionId)
        })
            .optionalExtractor()
    }

    /**
     * 配音信息
     */
    fun voiceList(): Flowable<Optional<List<VoiceRoleData>>> {
        // Fetches the available voice roles with an empty parameter map.
        return chatApi.voiceList(mutableMapOf()).optionalExtractor()
    }

    /**
     * OSS上传信息
     */
    fun getOSSInfo(): Flowable<Optional<OSSUploadData>> {
        //读取当前缓存数据
        var oss_type = "ali"
        // The config is read synchronously when getOSSInfo is called, not when the Flowable is
        // subscribed, so a later cache update needs a new call.
        val stableStorage =
            AppContext.storageManager().stableStorage()
        val tmpConfigData = stableStorage.getEntity<ConfigData>(
            "common_config", object : CacheTypeToken<ConfigData>() {}.type
        )

        // Only a non-empty chat_oss overrides the default: a cached empty value, or no cached
        // config at all, leaves "ali".
        tmpConfigData?.let {
            if (it.oss.chat_oss.isNotEmpty()) {
                oss_type = it.oss.chat_oss
            }
            "this===chat_oss==${it.oss.chat_oss}".logE()
        }

        // The chosen storage type is the only parameter sent.
        return chatApi.getAliOSSInfo(mutableMapOf<String, Any>().apply {
            put("type", oss_type)
        })
            .optionalExtractor()
    }

}
