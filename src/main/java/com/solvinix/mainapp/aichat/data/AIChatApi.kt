/*
 * Retrofit interface for the chat backend, where every call is a POST with a request body. All but
 * one return an RxJava Flowable wrapping HttpResult, so callers subscribe and unwrap the server
 * envelope. These cover messages and history, session management, recommendations, voice and
 * speech, upload credentials and prompts. Calls taking a Map send whatever keys the caller builds,
 * so the server contract lives at each call site. sendMsgStream alone returns a raw Call, so the
 * reply can be read incrementally as a stream.
 */
package com.solvinix.mainapp.aichat.data

import com.aliyun.upload.OSSUploadData
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

interface AIChatApi {

    @POST("aimoss/chat/list_msg")
    fun loadMsg(@Body request: AIChatLoadMsgPostRequest): Flowable<HttpResult<MessageData>>

    /**
     * Takes the same request body and result type as loadMsg but hits a separate endpoint path.
     */
    @POST("aimoss/repair/app/list_msg")
    fun loadDrawMsg(@Body request: AIChatLoadMsgPostRequest): Flowable<HttpResult<MessageData>>

    // 加载历史记录
    @POST("aimoss/chat/history")
    fun loadHistory(@Body request: AIChatHistoryPostRequest): Flowable<HttpResult<AIChatHistoryData>>

    // 发送信息
    @POST("aimoss/chat/send_msg")
    fun sendMsg(@Body request: AIChatSendPostRequest): Flowable<HttpResult<MessageData>>

    // 停止
    @POST("aimoss/chat/cancel")
    fun chatCancel(@Body request: AIChatCancelPostRequest): Flowable<HttpResult<SimpleResponse>>

    // 贴为置顶
    @POST("aimoss/chat/stick")
    fun stickChat(@Body request: AIChatStickPostRequest): Flowable<HttpResult<SimpleResponse>>

    // 删除会话信息
    @POST("aimoss/chat/delete")
    fun delChat(@Body request: AIChatDelPostRequest): Flowable<HttpResult<SimpleResponse>>

    // 修改会话名称
    @POST("aimoss/chat/title")
    fun modifyName(@Body request: AIChatModifyNamePostRequest): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/chat/recommend")
    fun chatRecommend(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<java.util.ArrayList<AIChatRecommend>>>

    /**
     * Streaming stops Retrofit from buffering the whole body, so the caller must read and close
     * the ResponseBody itself. The headers ask for server-sent events and forbid caching. Because
     * it returns Call, nothing is sent until the caller executes or enqueues it.
     */
    @Headers("Accept: text/event-stream", "Cache-control: no-cache")
    @Streaming
    @POST("aimoss/chat/create_chat_stream")
    fun sendMsgStream(@Body request: AIChatSendPostRequest): Call<ResponseBody>

    @POST("aimoss/chat/v2/msg_to_voice")
    fun chatPlay(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/chat/speed")
    fun chatSpeed(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/speech/submit")
    fun chatSpeech(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AudioData>>

    @POST("aimoss/speech/cancel")
    fun cancelChatSpeech(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/speech/speed")
    fun speechSpeed(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("voice/list")
    fun voiceList(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<List<VoiceRoleData>>>

    @POST("account/oss/authorize/v2")
    fun getAliOSSInfo(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<OSSUploadData>>

    @POST("aimoss/card/cards/new/chat")
    fun chatDefaultGuide(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<AIChatDefaultGuide>>

    @POST("square/switch/text")
    fun updatePublic(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<SimpleResponse>>

    @POST("aimoss/chat/prompt")
    fun getPrompt(@Body request: AIChatGetPromptPostRequest): Flowable<HttpResult<PromptData>>

    /**
     * The payload is typed Any, so callers can only check success, not read structured data.
     */
    @POST("aimoss/conversations/delete")
    fun deleteSessionMessages(@Body requestData: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<Any>>

}
