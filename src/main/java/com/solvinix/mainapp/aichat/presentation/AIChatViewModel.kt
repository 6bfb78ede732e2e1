/*
 * Backs the AI chat screen: each server call goes through the repository as an Rx chain that runs
 * on the io scheduler, delivers on the main thread and is disposed with the view model. Most of
 * these calls hand the caller a default-constructed result on empty or failed responses instead of
 * surfacing the error. The class also keeps mutable chat state that callers share across calls:
 * the send sequence `seq`, the message selection, and the attachment state in `selectedFile`.
 * Attachments go through `initUpload`, then `uploadFile`, then `realUploadFile`; `uploadType` must
 * be set by `initUpload` before the manager is chosen. Model capability flags are read from the
 * cached "common_config" entry, and local message storage goes through a lazily created
 * `AIChatDbManager` singleton.
 */
package com.solvinix.mainapp.aichat.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import compressor.ImageCompressor
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.compression.ImageCompressionParams
import com.app.base.upload.img.compression.UploadImageCompression
import com.google.gson.reflect.TypeToken
import com.lib.upload.ali.AliUploadManager
import com.lib.upload.aws.AwsUploadManager
import com.calnovio.common.permission.PermissionHelper
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.aichat.data.AIChatCancelPostRequest
import com.solvinix.mainapp.aichat.data.AIChatDefaultGuide
import com.solvinix.mainapp.aichat.data.AIChatDelPostRequest
import com.solvinix.mainapp.aichat.data.AIChatGetPromptPostRequest
import com.solvinix.mainapp.aichat.data.AIChatHistoryData
import com.solvinix.mainapp.aichat.data.AIChatHistoryPostRequest
import com.solvinix.mainapp.aichat.data.AIChatLoadMsgPostRequest
import com.solvinix.mainapp.aichat.data.AIChatModifyNamePostRequest
import com.solvinix.mainapp.aichat.data.AIChatRecommend
import com.solvinix.mainapp.aichat.data.AIChatRepository
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.aichat.data.AIChatSelectedImgData
import com.solvinix.mainapp.aichat.data.AIChatSendData
import com.solvinix.mainapp.aichat.data.AIChatSendPostRequest
import com.solvinix.mainapp.aichat.data.AIChatStickPostRequest
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.data.AudioData
import com.solvinix.mainapp.aichat.data.ItemsData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.data.MessageData
import com.solvinix.mainapp.aichat.data.PromptData
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.data.model.ConfigData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * Hilt injects the constructor; `repository` serves every network call, and `imageCompression` is
 * used only in `realUploadFile` as the second compression stage for images.
 */
class AIChatViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIChatRepository,
    private val imageCompression: UploadImageCompression
) : RxViewModel() {

    var sendType = 0
    /**
     * Copied into every `AIChatSendData` built by `sendMsg` and `sendMsgStream`; nothing here
     * changes it, so callers must set it before sending.
     */
    var seq = 0
    /**
     * Stays 0 until `initConfigData` finds a cached config and copies the chat section's
     * `waiting_show_time`.
     */
    var waitingShowTime: Int = 0
    /**
     * Filled by `initConfigData` from the draw section of the config, not the chat section.
     */
    var waitingShowTimePImg: Int = 0//生成图片
    var lastMsgId = ""

    //用于存储选择的消息列表
    private var allSelectedMsg = mutableListOf<Message>()

    /**
     * Becomes the `ty` of every message built by `createMessage`, whether sent, received or a
     * loading placeholder.
     */
    var fromTyValue = 1
    var assistantData: AssistantData? = null

    /**
     * Reaches the request and the local message only for multimodal sends; in every other case
     * both get an empty string.
     */
    var content_type = "text"

    /**
     * 获取语音播放列表 - 语音
     */
    fun voiceList(onResponse: (List<VoiceRoleData>) -> Unit) {
        // An empty payload and a request error both give the caller an empty list, so the caller
        // cannot tell a failure from having no voices.
        repository.voiceList().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse.invoke(it.orElse(listOf()))
        }, { onResponse.invoke(listOf()) })
    }

    /**
     * Non-streaming send. On success the payload, or an empty `MessageData`, is passed on. On
     * error the code and message are collected into `MessageData.errorCode` and `errorMsg` so the
     * caller can branch on them.
     */
    fun sendMsg(
        ty: Int,
        prompt: String,
        limit: Int,
        modelId: Int,
        session_id: String,
        onResponse: (MessageData) -> Unit
    ) {
        Logger.debug("sendMsg===seq===${seq}")
        val data = AIChatSendData(
            limit,
            prompt,
            seq
        )

        val request = AIChatSendPostRequest(
            ty = ty,
            data = data,
            session_id = session_id,
            model_id = modelId
        )

        repository.sendMsg(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse.invoke(it.orElse(MessageData()))
        }, {
            // These stay -1 and empty unless `handleApiError` calls the lambda, which is what the
            // caller sees in that case.
            var retCode = -1
            var errorMessage = ""
            AndroidUiUtils.handleApiError(it as? ApiErrorException) { code, msg ->
                retCode = code
                errorMessage = msg
            }
            onResponse.invoke(MessageData(errorCode = retCode, errorMsg = errorMessage))
            // Runs only on the error path: with the default `remainCount` of -1, `updateTxtCount`
            // lowers the model's stored remaining count by one if it is above zero.
            updateTxtCount(modelId)
        })
    }

    /**
     * 聊天recommend
     */
    fun chatRecommend(limit: Int, ty: Int, onResponse: (List<AIChatRecommend>) -> Unit) {
        repository.chatRecommend(limit, ty).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(arrayListOf()))
        }, {
            onResponse(arrayListOf())
        })
    }

    /**
     * 聊天文字转语音
     */
    fun chatSpeech(
        content: String,
        modelId: Int,
        seqId: String,
        sessionId: String,
        voiceId: Int,
        fastModel: Boolean = false,
        onResponse: (AudioData) -> Unit
    ) {
        // The repository takes its arguments in a different order from this method (sessionId
        // before seqId, voiceId before modelId), so keep them aligned if either signature changes.
        repository.chatSpeech(content, sessionId, seqId, voiceId, modelId, fastModel)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).autoDispose().subscribe({
                onResponse.invoke(it.orElse(AudioData()))
            }, {
                // Errors go through `ChatSpeechErrorConsumer`, and the value it produces is cast
                // to `AudioData` before it reaches `onResponse`.
                ChatSpeechErrorConsumer { data -> onResponse.invoke(data as AudioData) }.accept(it)
            })
    }

    /**
     * Reports true for any successful response, whatever its content, and false for any error.
     */
    fun cancelChatSpeech(seqId: String, callback: (Boolean) -> Unit) {
        repository.cancelChatSpeech(seqId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            callback(true)
        }, {
            callback(false)
        })
    }

    /**
     * 聊天语音加速
     */
    fun chatSpeed(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        // Like the other `SimpleResponse` calls below, success without data and failure both
        // produce an empty `SimpleResponse`, so callers must inspect its fields to detect failure.
        repository.chatSpeed(sessionId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 聊天默认引导
     */
    fun chatDefaultGuide(onResponse: (AIChatDefaultGuide) -> Unit) {
        repository.chatDefaultGuide().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(
                it.orElse(AIChatDefaultGuide())
            )
        }, {
            onResponse(
                AIChatDefaultGuide()
            )
        })
    }

    /**
     * 播放聊天语音
     */
    fun chatPlay(msgId: String, voiceId: Int, onResponse: (SimpleResponse) -> Unit) {
        repository.chatPlay(msgId, voiceId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 聊天
     */
    fun sendMsgStream(
        sendType: Int = 0,
        ty: Int,
        prompt: String,
        limit: Int,
        modelId: Int,
        session_id: String,
        fast_model: Boolean = false,
        callback: AIChatRepository.StreamCallBack,
        temperature: Float = 0f,
        capacities: List<String> = listOf(),
        isMultimodal: Boolean = false,
        lastMsgId: String = "",
        adIncome: Int = 0,
        isAd: Boolean = false,
        reqCall: (Call) -> Unit = {}
    ) {
        // The URLs are read up front from uploads already finished, so files still uploading are
        // not included.
        val selectedImgArray = getSelectedUrls()
        val data = AIChatSendData(
            limit,
            prompt,
            seq
        )
        Logger.debug("<<<<<<<<<<<<<isMultimodal=${isMultimodal} size=${selectedImgArray.size}")
        // For a plain text send `content_type` is empty and `urls` keeps `AIChatSendData`'s
        // default; only multimodal sends attach the uploaded URLs.
        data.content_type = if (isMultimodal) content_type else ""
        if (isMultimodal) data.urls = selectedImgArray

        val request = AIChatSendPostRequest(
            ty = ty,
            data = data,
            model_id = modelId,
            session_id = session_id,
            temperature = temperature,
            capacities = capacities,
            sendType = sendType,
            last_msg_id = lastMsgId,
            fast_model = fast_model,
            ad_income = adIncome,
            watch_ad = isAd
        )
        // `repository.sendMsgStream` runs on an IO coroutine tied to `viewModelScope`, and
        // `reqCall` is also invoked on that IO thread, not on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            reqCall.invoke(repository.sendMsgStream(request, callback))
        }
    }

    /**
     * 置顶-取消置顶会话
     */
    fun chatStick(sessionId: String, stick: Boolean, onResponse: (SimpleResponse) -> Unit) {
        // `stick` true pins the session and false unpins it; the result arrives on the main
        // thread.
        val request = AIChatStickPostRequest(sessionId, stick)

        repository.chatStick(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 历史会话列表
     */
    fun loadHistoryChat(
        keyword: String, cursor: String, onResponse: (AIChatHistoryData) -> Unit
    ) {
        // Fetches one page of at most 100 sessions matching `keyword`, starting after `cursor`.
        val request = AIChatHistoryPostRequest(keyword, cursor, 100)

        repository.loadHistoryChat(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(AIChatHistoryData()))
        }, {
            onResponse(AIChatHistoryData())
        })
    }

    /**
     * 删除历史会话
     */
    fun chatDel(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        val request = AIChatDelPostRequest(sessionId)
        repository.chatDel(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 修改历史会话名称
     */
    fun modifyChatName(sessionId: String, title: String, onResponse: (SimpleResponse) -> Unit) {
        val request = AIChatModifyNamePostRequest(sessionId, title)
        repository.chatModifyName(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 取消正在生成
     */
    fun chatCancelCur(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        val request = AIChatCancelPostRequest(sessionId)
        repository.chatCancel(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    /**
     * 获取一个聊天的所有消息(更多)
     */
    fun loadMsg(sessionId: String, cursor: String, fromModifyImg: Boolean = false, onResponse: (MessageData) -> Unit) {
        // Pages of up to 100 messages; `fromModifyImg` switches to the draw-message endpoint, and
        // both paths give an empty `MessageData` on error.
        val request = AIChatLoadMsgPostRequest(sessionId, cursor, 100)

        if (fromModifyImg) {
            repository.loadDrawMsg(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).autoDispose().subscribe({
                onResponse(it.orElse(MessageData()))
            }, {
                onResponse(MessageData())
            })
        }else{
            repository.loadMsg(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).autoDispose().subscribe({
                onResponse(it.orElse(MessageData()))
            }, {
                onResponse(MessageData())
            })
        }
    }

    /**
     * 会话是否同步到广场
     */
    fun updatePublic(sessionId: String, sync: Boolean, onResponse: (SimpleResponse) -> Unit) {
        // The body is an untyped map with the keys session_id and sync_square, so any change to
        // the key names must be made here by hand.
        val request = mapOf("session_id" to sessionId, "sync_square" to sync)
        repository.updatePublic(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe({
                onResponse(it.orElse(SimpleResponse()))
            }, {
                onResponse(SimpleResponse())
            })
    }

    /**
     * 创建消息对象
     */
    fun createMessage(
        msgTxt: String,
        isSend: Boolean = true,
        isLoadingMsg: Boolean = false,
        isMultimodal: Boolean = false,
        isDrawMsg: Boolean = false,
        modelId: Int = 0,
        capacities: List<String> = ArrayList()
    ): Message {
        //发送的消息记录发送者，接收的消息记录接收者
        val from_id: String
        val to_id: String
        if (isSend) {
            val userId = AppContext.userManager().user().user_id
            // A logged-out user with an empty id gets the placeholder sender "is_send_msg", so a
            // sent message never has an empty `fuid`.
            from_id = if (userId.isEmpty()) "is_send_msg" else userId
            to_id = ""
        } else {
            from_id = ""
            to_id = AppContext.userManager().user().user_id
        }

        return Message(
            fuid = from_id,
            tuid = to_id,
            content = msgTxt,
            ty = fromTyValue,
            model_id = modelId,
            capacities = capacities,
            msg_id = "local_" + AndroidUiUtils.timeToString(System.currentTimeMillis()),
            isLoadingMsg = isLoadingMsg,
            content_type = if (isMultimodal) content_type else "",
            inner_content_type = if (isDrawMsg) "draw" else "",
            urls = if (isMultimodal) getSelectedUrls() else emptyList(),
            status = if (isDrawMsg) "processing" else ""
        )
    }

    /**
     * 获取开通会员item
     */
    fun getTipSubscriptionContentMessage(): Message {
        return createMessage(
            "升级会员，点击解锁无限使用次数。",
            isSend = false,
            isLoadingMsg = false
        )
    }

    /**
     * 获取loading提示item
     */
    fun getLoadingContentMessage(
        modelId: Int, capacities: List<String>, isDrawMsg: Boolean = false
    ): Message {
        // The content is a single space rather than empty, and `isLoadingMsg` marks the item as
        // the waiting placeholder for the reply.
        return createMessage(
            " ", isSend = false, isLoadingMsg = true, isDrawMsg = isDrawMsg,
            modelId = modelId, capacities = capacities
        )
    }

    /**
     * When above zero, `realUploadFile` passes `ImageCompressionParams(maxImgLongSlide,
     * maxImgSize)` to the second compression stage; at 0 it passes null.
     */
    var maxImgSize = 0L
    var maxImgLongSlide: Int = 0

    /**
     * AI绘图相关配置信息
     */
    fun initConfigData() {
        // If no config is cached, nothing changes and the waiting times and guide URL keep their
        // previous values.
        AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.chat.run {
                waitingShowTime = waiting_show_time
                promptModifyImgGuideUrl = ai_draw_repair_exam_url
            }
            it.draw.run {
                waitingShowTimePImg = waiting_show_time
            }
        }
    }

    var promptModifyImgGuideUrl = ""
    /**
     * Holds the attachment state: `selectedList` of picked URIs, `httpList` mapping each URI to
     * its uploaded URL, and `uploadingList` of uploads in flight.
     */
    var selectedFile = AIChatSelectedImgData()
    /**
     * Any value other than "aws" selects `AliUploadManager` in `uploadFile` and `realUploadFile`.
     * `initUpload` overwrites it from the server, and `setModelUploadType` overwrites it from the
     * caller.
     */
    var uploadType = "ali"

    /**
     * 选择文件返回的uri数据
     */
    fun addSelectedImg(uri: Uri) {
        selectedFile.selectedList.add(uri)
    }

    fun delSelectedFile(uri: Uri) {
        // Removing the URI from both collections keeps the size comparison in `isAllUploadSuc`
        // consistent.
        selectedFile.selectedList.remove(uri)
        selectedFile.httpList.remove(uri)
    }

    fun delAllSelectedFile() {
        // `uploadingList` is left untouched here, unlike `resetUploadInfo`, so `isUploading` can
        // stay true after this call.
        selectedFile.selectedList.clear()
        selectedFile.httpList.clear()
    }

    fun getSelectedFileSize(): Int {
        return selectedFile.selectedList.size
    }

    /**
     * Collects the uploaded URLs from `httpList` values; the list is empty when nothing has
     * finished uploading.
     */
    fun getSelectedUrls(): MutableList<String> {
        val result = mutableListOf<String>()
        if (!selectedFile.httpList.isNullOrEmpty()) {
            for (entries in selectedFile.httpList) {
                result.add(entries.value)
            }
        }
        return result
    }

    /**
     * 上传中的集合
     */
    fun addUploadingFile(uri: Uri) {
        // Callers add a URI when its upload starts and remove it when the upload ends;
        // `isUploading` is true while any entry remains.
        selectedFile.uploadingList.add(uri)
    }

    fun delUploadingFile(uri: Uri) {
        selectedFile.uploadingList.remove(uri)
    }

    fun isUploading(): Boolean {
        return selectedFile.uploadingList.isNotEmpty()
    }

    /**
     * 记录已选中文件上传后的地址
     */
    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // A URL is stored only if the URI is still selected, so an upload that finishes after
        // `delSelectedFile` is dropped.
        if (selectedFile.selectedList.contains(imgUri)) {
            selectedFile.httpList[imgUri] = httpImgUrl
        }
    }

    fun isAllUploadSuc(): Boolean {
        // Compares counts only, for example 3 selected and 2 uploaded gives false. With nothing
        // selected it is 0 == 0, so it returns true.
        return selectedFile.selectedList.size == selectedFile.httpList.size
    }

    /**
     * 模型是否支持上传文件
     */
    fun canFile(modelId: Int): Boolean {
        // Like the lookups below, finds the first text model with this id and returns its flag. A
        // missing config, an empty model list or no match all give false.
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    if (item.modelId == modelId) {
                        return@let item.canFile
                    }
                }
                return@let false
            }
        } ?: false
    }

    /**
     * 模型是否支持上传图片
     */
    fun canPic(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    if (item.modelId == modelId) {
                        return@let item.canPic
                    }
                }
                return@let false
            }
        } ?: false
    }

    /**
     * 模型是否支持联网
     */
    fun canConnectNetwork(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    if (item.modelId == modelId) {
                        return@let item.canConnectNetwork
                    }
                }
                return@let false
            }
        } ?: false
    }

    /**
     * 深度思考
     */
    fun canThink(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    if (item.modelId == modelId) {
                        return@let item.canThink
                    }
                }
                return@let false
            }
        } ?: false
    }

    /**
     * 模型是否强制快速模式
     */
    fun isFocusFast(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    // Unlike the other lookups, this keeps scanning past an entry with this id
                    // whose `forceFast` is false, so any matching entry with `forceFast` set gives
                    // true.
                    if (item.forceFast && item.modelId == modelId) {
                        return@let true
                    }
                }
                return@let false
            }
        } ?: false
    }

    /**
     * 聊天模型是否使用积分
     */
    fun useIntegralChat(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let false
                for (item in models.text) {
                    if (item.modelId == modelId) return@let item.useIntegral
                }
                return@let false
            }
        } ?: false
    }

    fun useIntegralVoice(modelId: Int): Boolean {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                // Searches the voice models, not the text models used by `useIntegralChat`.
                if (models.voice.isEmpty()) return@let false
                for (item in models.voice) {
                    if (item.modelId == modelId) {
                        return@let item.useIntegral
                    }
                }
                return@let false
            }
        } ?: false
    }

    fun getModelKeyByModelId(modelId: Int): String {
        // Looks only at models of type "draw"; a null `modelKey` and an unknown id both return an
        // empty string.
        for (item in AndroidUiUtils.getModelsByTypes(listOf("draw"))) {
            if (item.modelId == modelId) {
                return item.modelKey ?: ""
            }
        }
        return ""
    }

    /**
     * Refetches upload credentials and uploads only if initialisation succeeded. The `uploadType`
     * passed on is read inside the callback, so it is the value `initUpload` has just set.
     */
    private fun uploadBeforeInit(
        context: Context,
        imgName: String,
        itemData: AIChatSelectedFileCardItemData,
        callback: UploadOSSCallback
    ) {

        initUpload(context, object : UploadOSSCallback {
            override fun initCallback(isSuc: Boolean) {
                super.initCallback(isSuc)
                if (isSuc) {
                    realUploadFile(uploadType, context, imgName, itemData, callback)
                } else {
                    callback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        })
    }

    /**
     * Defaults to "aws" when the config, the model list or the model is missing; it only reports
     * the value and never changes `uploadType`.
     */
    fun getUploadOSS(modelId: Int): String {
        return AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )?.let {
            it.run {
                if (models.text.isEmpty()) return@let "aws"
                for (item in models.text) {
                    if (item.modelId == modelId) {
                        return@let item.uploadOSS
                    }
                }
                return@let "aws"
            }
        } ?: "aws"
    }

    fun setModelUploadType(uploadType: String) {
        this.uploadType = uploadType
    }

    /**
     * 两个模型的上传OSS是否相同
     */
    fun isSameOSS(modelId: Int, newModelId: Int): Boolean {
        // Returns false when no config or text models exist. If neither id is found, both values
        // are null and compare equal, so the result is true.
        val data = AppContext.appDataSource().stableStorage().getObject<ConfigData>(
            "common_config", object : TypeToken<ConfigData>() {}.type
        )
        if (data == null || data.models.text.isEmpty()) return false
        val oldOSS = data.models.text.firstOrNull { it.modelId == modelId }?.uploadOSS
        val newOSS = data.models.text.firstOrNull { it.modelId == newModelId }?.uploadOSS
        return oldOSS == newOSS
    }

    /**
     * 初始化上传模块
     */
    fun initUpload(context: Context, callback: UploadOSSCallback? = null) {
        // Fetches upload credentials. The server's type picks which manager is initialised, and
        // `uploadType` is updated before `initCallback` fires, so `initCallback` sees the new
        // value.
        repository.getOSSInfo().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            // A successful response with no data reports a failed init through initCallback.
            val data: OSSUploadData? = if (it.isPresent()) it.get() else null
            if (data != null) {
                uploadType = data.type
                if (data.type == "aws") {
                    AwsUploadManager.getInstance().init(context, data)
                } else {
                    AliUploadManager.getInstance().init(context, data)
                }
                // 初始化oss是否成功回调
                callback?.initCallback(if (uploadType == "aws") AwsUploadManager.getInstance().isInit() else AliUploadManager.getInstance().isInit())
            } else {
                callback?.initCallback(false)
            }
        }, {
            // Request errors report an init failure, which `uploadBeforeInit` turns into
            // `uploadImgOnFailure`.
            callback?.initCallback(false)
        })
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        context: Context,
        data: AIChatSelectedFileCardItemData,
        callback: UploadOSSCallback
    ) {
        try {
            var imgName = ""
            // Reads the display name from the content resolver when the URI provides one.
            val cursor = context.contentResolver.query(data.fileUri, null, null, null, null)
            cursor?.run {
                if (moveToFirst()) {
                    val displayNameIndex = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (!isNull(displayNameIndex)) {
                        imgName = getString(displayNameIndex)
                    }
                }
                close()
            }
            // With no display name the current time in milliseconds is used. Otherwise spaces
            // become hyphens after trimming, so " my photo.jpg" becomes "my-photo.jpg".
            if (imgName.isEmpty()) {
                imgName = System.currentTimeMillis().toString()
            } else {
                imgName = imgName.trim().replace(" ", "-")
            }
            // An initialised manager is asked whether its token has expired. An expired token
            // triggers a fresh `initUpload` before uploading; a valid token uploads directly.
            if (if (uploadType == "aws")
                    (AwsUploadManager.getInstance().isInit()) else (AliUploadManager.getInstance().isInit())
            ) {
                (if (uploadType == "aws") AwsUploadManager.getInstance() else AliUploadManager.getInstance()).checkToken(object : UploadOSSCallback {
                    override fun checkTokenExpired(isExpired: Boolean) {
                        super.checkTokenExpired(isExpired)
                        if (isExpired) { //请求token超时
                            uploadBeforeInit(context, imgName, data, callback)
                        } else {
                            realUploadFile(uploadType, context, imgName, data, callback)
                        }
                    }
                })
            } else {
                uploadBeforeInit(context, imgName, data, callback)
            }
        } catch (e: Exception) {
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * 图片先压缩再上传，其他文件直接上传
     */
    private fun realUploadFile(
        uploadType: String,
        context: Context,
        imgName: String,
        itemData: AIChatSelectedFileCardItemData,
        callback: UploadOSSCallback
    ) {
        Logger.debug("this==uploadType==$uploadType")
        viewModelScope.launch(Dispatchers.IO) {
            val uploadedUrl = ""
            if (uploadedUrl.isNotEmpty()) {
                callback.uploadImgOnSuccess(UploadCallbackData(itemData.fileUri, uploadedUrl))
                return@launch
            }
            // Items whose type is not 1 upload unchanged; type 1 goes through two compression
            // stages first. The two managers take the name and URI in different argument orders.
            if (itemData.type != 1) {
                if (uploadType == "aws") {
                    AwsUploadManager.getInstance().upload(context, itemData.fileUri, imgName, callback)
                } else {
                    AliUploadManager.getInstance().upload(imgName, itemData.fileUri, callback)
                }
            } else {
                // Content URIs are converted to a file through `AndroidUiUtils.uriToFile`; any
                // other URI is converted with `toFile()`.
                val file = if ("content" == itemData.fileUri.scheme) {
                    AndroidUiUtils.uriToFile(context, itemData.fileUri)
                } else {
                    itemData.fileUri.toFile()
                }
                try {
                    // The first stage falls back to the original URI when there is no file or
                    // `ImageCompressor` returns null. The second stage applies the optional size
                    // limits.
                    val compressedUri = if (file != null) {
                        ImageCompressor(context)
                            .compressToFile(file)?.let {
                                Uri.fromFile(it)
                            } ?: itemData.fileUri
                    } else itemData.fileUri
                    val imageCompressionParams = if (maxImgSize > 0) ImageCompressionParams(maxImgLongSlide, maxImgSize) else null
                    val result = imageCompression.compress(compressedUri, imageCompressionParams)
                    // The upload uses the compressed file's name, not the `imgName` from
                    // `uploadFile`.
                    val newImgName = result.toFile().name
                    if (uploadType == "aws") {
                        AwsUploadManager.getInstance().upload(context, result, newImgName, callback)
                    } else {
                        AliUploadManager.getInstance().upload(newImgName, result, callback)
                    }
                } catch (e: Exception) {
                    // Compression or upload-start errors report a fixed message, and the exception
                    // text is not passed on.
                    callback.uploadImgOnFailure("图片上传异常")
                }
            }
        }
    }

    /**
     * 选中的信息
     */
    fun updateSelectedMsgIds(itemMsg: Message) {
        // 更新选中的消息列表ss
        val selectedMessages = allSelectedMsg
        // Keeps `allSelectedMsg` in step with the message's `isSelected` flag. The `contains`
        // checks, which rely on `Message` equality, stop the same message from being added twice.
        if (itemMsg.isSelected) {
            if (!selectedMessages.contains(itemMsg)) {
                selectedMessages.add(itemMsg)
            }
        } else {
            if (selectedMessages.contains(itemMsg)) {
                selectedMessages.remove(itemMsg)
            }
        }
    }

    /**
     * 获取选中的消息msgIds
     */
    fun getAllSelectedMsgIds(): List<String> {
        val allSelectedMsgIds = mutableListOf<String>()
        val allSelectedMsg = this.allSelectedMsg
        for (msg in allSelectedMsg) {
            // Skips empty ids and ids made by `createMessage`, so only ids the server assigned are
            // returned.
            if (msg.msg_id.isNotEmpty() && !msg.msg_id.startsWith("local_")) {
                allSelectedMsgIds.add(msg.msg_id)
            }
        }
        return allSelectedMsgIds
    }

    /**
     * **************************** 数据库入口start ****************************
     */

    fun hasLocalData(sessionId: String, callBack: AIChatDbManager.CallBack<Boolean>) {
        // Each database entry point creates `AIChatDbManager.instance` on first use and then
        // delegates to it.
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.hasLocalData(sessionId, callBack)
    }

    /**
     * 获取保存在本地的数据
     */
    fun loadLocalMsg(sessionId: String, callBack: AIChatDbManager.CallBack<MutableList<Message>>) {
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.loadLocalMsg(sessionId, callBack)
    }

    /**
     * 保存消息列表到本地
     */
    fun saveMessagesToDB(data: List<Message>) {
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.saveMessages(data)
    }

    /**
     * 重置消息状态后保存到本地
     */
    fun saveMessageToDB(data: Message) {
        // Clears the transient UI flags on the passed object itself, so a message loaded later
        // does not come back selected, loading, waiting or playing.
        data.isSelectState = false
        data.isSelected = false
        data.isLoadingMsg = false
        data.waiting = false
        data.speeding = false
        data.isPlayVoiceIng = false
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.saveMessage(data)
    }

    fun updateMessagesToDB(data: Message) {
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.updateMessage(data)
    }

    fun delMessageFromDB(data: List<Message>) {
        if (AIChatDbManager.instance == null) {
            synchronized(AIChatDbManager::class.java) {
                AIChatDbManager.instance = AIChatDbManager()
            }
        }
        AIChatDbManager.instance!!.deleteMessages(data)
    }

    fun deleteSessionMessages(ty: Int, resp: (Boolean) -> Unit) {
        // When offline, this returns without calling resp. A request error passes false to resp.
        if (!AppContext.networkUtil().isConnected()) return
        repository.deleteSessionMessages(ty).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            resp(true)
        }, {
            resp(false)
        })
    }

    // 更新模型剩余次数
    fun updateTxtCount(modelId: Int = 1, remainCount: Int = -1) {
        // A `remainCount` of 0 or more sets the stored value exactly. The default -1 lowers it by
        // one but never below zero, so 3 becomes 2 and 0 stays 0. The user is saved only when an
        // entry for the model exists.
        val user = AppContext.userManager().user()
        user.subscriptions?.let {
            it.getRemainByModelId(modelId)?.run {
                if (remainCount >= 0) {
                    this.remainCount = remainCount
                } else if (this.remainCount > 0) {
                    this.remainCount -= 1
                }
                AppContext.userManager().saveUser(user)
            }
        }
    }

    /**
     * AI绘图
     */
    fun getPrompt(ty: Int, items: List<ItemsData>, onResponse: (PromptData) -> Unit) {
        // Sends the items as a mutable copy; an empty payload or an error gives an empty
        // `PromptData`.
        val request = AIChatGetPromptPostRequest(ty, items.toMutableList())

        repository.getPrompt(request).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(PromptData()))
        }, {
            onResponse(PromptData())
        })
    }

    fun isOpenRecodePermission(context: Context): Boolean {
        // True only when `RECORD_AUDIO` is currently granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    fun isRefuseRecodePermission(activity: Activity): Boolean {
        // Returns true whenever the system says no rationale should be shown. That is the case
        // both before the first request and after the user chose not to be asked again, so callers
        // usually check `isOpenRecodePermission` first.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 语音速度播放
     */
    fun speechSpeed(seqId: String, onResponse: (SimpleResponse) -> Unit) {
        // Same pattern as `chatSpeed`, but keyed by the sequence id instead of the session.
        repository.speechSpeed(seqId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose().subscribe({
            onResponse(it.orElse(SimpleResponse()))
        }, {
            onResponse(SimpleResponse())
        })
    }

    fun requestRecordVoicePermission(activity: FragmentActivity, callback: PermissionHelper.PermissionRequestCallback) {
        PermissionHelper.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO), callback)
    }

    fun resetUploadInfo(){
        // Replaces the whole attachment state at once, so selected, uploaded and in-flight entries
        // are all discarded, unlike `delAllSelectedFile`.
        selectedFile = AIChatSelectedImgData()
    }
}
