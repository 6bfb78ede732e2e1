/*
 * Opens the shared websocket connection for a logged-in user and routes each incoming JSON message
 * to an in-app LiveData bus. Each message is parsed into WSBaseData: head.service picks a handler,
 * head.interface_type picks the body type, and the parsed body is posted to a fixed key on
 * AppEventBus, ModelChangeBus, AIMusicLiveBus, AiVideoBus, AIPImgBus or AIDrawEventBus. connect
 * must run after login, since it registers this object as the listener and sends the user's token
 * and mid. Messages with an unhandled service or type, and bodies that fail to parse, are dropped,
 * and most of these are logged.
 */
package com.solvinix.mainapp.socket

import android.content.Context
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.utils.JsonUtils
import com.app.base.websocket.SharedSingleton
import com.app.base.websocket.listener.WebSocketMessageListener
import com.blankj.utilcode.util.AppUtils
import com.solvinix.mainapp.aichat.data.MsgAudioData
import com.solvinix.mainapp.aichat.data.MsgStreamData
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.aipimg.bus.AIPImgBus
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.websocket.data.AIChatTitleData
import com.solvinix.mainapp.websocket.data.AIDrawTitleData
import com.solvinix.mainapp.websocket.data.AIPImgStatusData
import com.solvinix.mainapp.websocket.data.ConfigModelChangeData
import com.solvinix.mainapp.websocket.data.WSBaseData
import timber.log.Timber

object WsMessageDispatcher : WebSocketMessageListener {

    /**
     * 创建websocket链接，开始监听信息
     */
    @JvmStatic
    fun connect(context: Context) {
        // A user who is not logged in, or an existing connection, returns before any call, so
        // repeated connect calls neither open a second connection nor reset the listener.
        if (!AppContext.appDataSource().userLogined()) return
        if (sharedSingleton().isConnected()) return
        val mShared = sharedSingleton()
        // The listener is set before connect, so messages that arrive right after connecting reach
        // onReceiveNewMessage.
        mShared.setMessageListener(this)
        // A null token is sent as an empty string; mid is sent as text and the app version name is
        // passed last.
        mShared.connect(
            context,
            DataContext.webSocketURL(),
            AppContext.appDataSource().user().token ?: "",
            AppContext.appDataSource().user().mid.toString(),
            AppUtils.getAppVersionName()
        )
    }

    // Creates the shared instance on first use.
    private fun sharedSingleton(): SharedSingleton {
        if (SharedSingleton.instance == null) {
            synchronized(SharedSingleton::class.java) {
                SharedSingleton.instance = SharedSingleton()
            }
        }
        return SharedSingleton.instance!!
    }

    override fun onReceiveNewMessage(msgJson: String) {
        try {
            // An empty string returns before parsing; a null parse result is logged and dropped.
            if (msgJson.isEmpty()) return
            val mData = JsonUtils.fromJson(msgJson, WSBaseData::class.java) ?: run {
                Timber.e("this===onReceiveNewMessage解析异常")
                return
            }
            Timber.e("this===onReceiveNewMessage===$msgJson")
            // Example: service "video" with interface_type "push_create_video_status" reaches
            // handleVideoMessage, which posts an AIVideoItemData to AiVideoBus under
            // receiver_ai_video_create_progress unless its status is 0.
            when (mData.head.service) {
                "draw" -> {//绘图服务
                    handleDrawMessage(mData)
                }

                "repair" -> {//艾匹图
                    handleRepairMessage(mData)
                }

                "chat" -> handleChatMessage(mData)

                "video" -> {//视频服务
                    Timber.e("this==WS_MSG_SERVICE_AI_VIDEO000")
                    handleVideoMessage(mData)
                }

                "music" -> {//音乐服务
                    handleMusicMessage(mData)
                }

                "sys" -> {//系统服务
                    //nothing to do
                }

                "speech" -> {//语音服务
                    Timber.e("===WS_MSG_SERVICE_AI_SPEECH==")
                    handleSpeechMessage(mData)
                }

                "config" -> {//那配置更新
                    handleConfigMessage(mData)
                }

                else -> Timber.e("this===onReceiveNewMessage==不支持的消息类型")
            }
        } catch (e: Exception) {
            // Any Exception from parsing or from a handler is caught here, so one bad message does
            // not stop later messages from being handled.
            Timber.e("this===onReceiveNewMessage解析异常")
        }
    }

    private fun handleConfigMessage(mData: WSBaseData) {
        val head = mData.head
        // Only text_model_change is handled; other config messages are ignored without a log.
        if ("text_model_change" == head.interface_type) {//文本模型切换
            val parseObject =
                JsonUtils.fromJson(mData.body, ConfigModelChangeData::class.java)
                    ?: run {
                        Timber.e("this===parseConfigMsg")
                        return
                    }
            // The change flag goes to AppEventBus under a key that has no named accessor there, so
            // observers must look it up by this string.
            AppEventBus.mutableLiveData<Boolean>("receive_config_model_change")
                .postValue(parseObject.change)
        }
    }

    private fun handleSpeechMessage(mData: WSBaseData) {
        val head = mData.head
        val interfaceType = head.interface_type
        // Interface types other than these two fall through without a log.
        when (interfaceType) {
            "text_to_audio_result" -> {
                val parseObject = JsonUtils.fromJson(mData.body, MsgAudioData::class.java)
                    ?: run {
                        Timber.e("this===parseAISpeechMsg解析异常")
                        return
                    }
                ModelChangeBus.mutableLiveData<MsgAudioData>("receiver_ai_chat_audio")
                    .postValue(parseObject)
            }

            "audio_result" -> {
                val parseObject = JsonUtils.fromJson(mData.body, MsgStreamData::class.java)
                    ?: run {
                        Timber.e("this===parseAISpeechMsg解析异常")
                        return
                    }
                // The head's seq_id is copied into the nested audio object before posting; a null
                // anywhere along qa_result.a.audio skips the copy, but the message is still
                // posted.
                parseObject.qa_result?.a?.audio?.seq_id = mData.head.seq_id
                ModelChangeBus.mutableLiveData<MsgStreamData>("receiver_ai_draw_img_detail_favorite")
                    .postValue(parseObject)
            }
        }
    }

    private fun handleMusicMessage(mData: WSBaseData) {
        val head = mData.head
        val interfaceType = head.interface_type
        when (interfaceType) {
            "push_create_music_status" -> {
                val parseObject = JsonUtils.fromJson(mData.body, AIMusicItemData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_MUSIC_CREATE_STATUS")
                        return
                    }
                // Messages with status 0 are not posted, so observers see only other statuses.
                if (parseObject.status == 0) {
                    return
                }
                // postValue can be called from any thread; LiveData delivers on the main thread
                // and keeps only the latest value if several arrive before dispatch.
                AIMusicLiveBus.mutableLiveData<AIMusicItemData>("receiver_ai_music_create_progress")
                    .postValue(parseObject)
            }
        }
    }

    private fun handleChatMessage(mData: WSBaseData) {
        val head = mData.head
        val interfaceType = head.interface_type
        when (interfaceType) {
            "push_session_title_change" -> {
                val parseObject = JsonUtils.fromJson(mData.body, AIChatTitleData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_CHAT_TITLE")
                        return
                    }
                ModelChangeBus.mutableLiveData<AIChatTitleData>("receiver_ai_chat_title").postValue(parseObject)
            }
        }
    }

    private fun handleVideoMessage(mData: WSBaseData) {
        val head = mData.head
        val interfaceType = head.interface_type
        when (interfaceType) {
            "push_create_video_status" -> {
                Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_VIDEO_CREATE_STATUS000")

                val parseObject = JsonUtils.fromJson(mData.body, AIVideoItemData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_AI_VIDEO_CREATE_STATUS")
                        return
                    }

                // As with music, status 0 is not posted.
                if (parseObject.status == 0) {
                    return
                }
                AiVideoBus.mutableLiveData<AIVideoItemData>("receiver_ai_video_create_progress").postValue(parseObject)
            }
        }
    }

    private fun handleRepairMessage(mData: WSBaseData) {
        //艾片图
        val head = mData.head
        val interfaceType = head.interface_type
        when (interfaceType) {
            "push_create_status" -> {
                Timber.e("this==body==${mData.body}")
                val parseObject = JsonUtils.fromJson(mData.body, AIPImgStatusData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_CREATE_STATUS解析异常")
                        return
                    }
                AIPImgBus.mutableLiveData<AIPImgStatusData>("receiver_ai_p_img_progress").postValue(parseObject)
            }

            "push_session_title_change" -> {
                // Repair sessions reuse the chat title type and post to the same ModelChangeBus
                // key as handleChatMessage, so one observer receives both.
                val parseObject = JsonUtils.fromJson(mData.body, AIChatTitleData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_TITLE2")
                        return
                    }
                ModelChangeBus.mutableLiveData<AIChatTitleData>("receiver_ai_chat_title")
                    .postValue(parseObject)
            }

            else -> Timber.e("this===parseAIPImgMsg==不支持的修图消息类型")
        }
    }

    private fun handleDrawMessage(mData: WSBaseData) {
        val head = mData.head
        val interfaceType = head.interface_type
        when (interfaceType) {
            "push_create_status" -> {
                // Repair and draw both use push_create_status, so only head.service decides which
                // bus receives the status.
                val parseObject = JsonUtils.fromJson(mData.body, DrawMessage::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_CREATE_STATUS解析异常")
                        return
                    }
                AIDrawEventBus.mutableLiveData<DrawMessage>("receiver_ai_draw_progress")
                    .postValue(parseObject)
            }

            "push_session_tile_change" -> {
                // Draw titles have their own AIDrawTitleData type and go to AIDrawEventBus rather
                // than to the chat title key.
                val parseObject = JsonUtils.fromJson(mData.body, AIDrawTitleData::class.java)
                    ?: run {
                        Timber.e("this===WS_MSG_INTERFACE_TYPE_CREATE_STATUS解析异常")
                        return
                    }

                AIDrawEventBus.mutableLiveData<AIDrawTitleData>("receiver_ai_draw_title")
                    .postValue(parseObject)
            }

            else -> {
                Timber.e("this===parseAIDrawMsg==不支持的绘画消息类型")
            }
        }
    }
}
