/*
 * Acts as the view model behind the AI music screens. It turns caller arguments into request maps
 * for AIMusicRepository, moves results to the Android main thread, and hands each outcome to a
 * callback, converting most failures into response objects that carry an error message. It also
 * reads the cached "common_config" entity for task limits, waiting tips and fast-model rules. File
 * upload is a chain: uploadFile names the file and checks whether the AWS or Aliyun uploader
 * chosen by uploadType is ready. It re-runs initUpload when that uploader is not ready or its
 * token has expired, then uploads on an IO coroutine. It also wraps the record-audio permission
 * checks.
 */
package com.solvinix.mainapp.aimusic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.google.gson.reflect.TypeToken
import com.lib.upload.ali.AliUploadManager
import com.lib.upload.aws.AwsUploadManager
import com.calnovio.common.permission.PermissionHelper
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicHomeData
import com.solvinix.mainapp.aimusic.data.AIMusicListData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRepository
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicStyleItemData
import com.solvinix.mainapp.aimusic.data.AIMusicTabData
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData
import com.solvinix.mainapp.data.model.CheckPlanData
import com.solvinix.mainapp.data.model.ConfigData
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call

class AIMusicViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIMusicRepository
) : RxViewModel() {

    /**
     * Starts true. Only the getter and setter below touch it, so callers decide what first entry
     * means.
     */
    private var isFirstIn = true
    /**
     * The tip lines and the show time below are filled by initBottomWaitTip from the cached
     * config, or by their setters. They stay empty and zero until one of those runs.
     */
    private var bottomWaitTip: List<String> = listOf()
    private var waitingShowTime = 0
    var checkPlanData: CheckPlanData = CheckPlanData()
    /**
     * Built by initTaskConfig. It stays empty if that method never ran or no config was cached.
     */
    var taskLimitContent: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * Chooses which uploader uploadFile and realUploadFile use; any value other than "aws" means
     * Aliyun. It stays "aws" until initUpload gets a response, so before that the AWS manager's
     * state is the one that gets checked.
     */
    var uploadType: String = "aws"


    //带回调
    fun initUpload(
        context: Context,
        onCallback: UploadOSSCallback? = null
    ) {
        // Fetches upload credentials. The server's type decides which manager is initialised and
        // is stored in uploadType for later uploads.
        repository.getOSSInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                val data: OSSUploadData? = result
                // A null result neither initialises a manager nor calls onCallback, so a caller
                // waiting on initCallback gets no answer in that case.
                data?.let {
                    uploadType = data.type
                    if (data.type == "aws") {
                        AwsUploadManager.getInstance().init(context, data)
                    } else {
                        AliUploadManager.getInstance().init(context, data)
                    }

                    // Reports whether the chosen manager now considers itself initialised, rather
                    // than assuming that init succeeded.
                    if (onCallback != null) {
                        val isInit = if (uploadType == "aws") {
                            AwsUploadManager.getInstance().isInit()
                        } else {
                            AliUploadManager.getInstance().isInit()
                        }
                        onCallback.initCallback(isInit)
                    }
                }
            }, {

                // On a request failure the callback is told false, which uploadBeforeInit turns
                // into an upload failure message.
                if (onCallback != null) {
                    onCallback.initCallback(false)
                }
            });
    }

    /**
     * Needs the "common_config" entity in stable storage. If it is absent, taskLimitContent keeps
     * its previous value.
     */
    fun initTaskConfig() {
        val configData: ConfigData? =
            AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
        configData?.let {
            val music = it.taskConfig.music

            val limitString = "当前只能有"
            val limitContent = SpannableStringBuilder()
            limitContent.append(limitString)

            // For a limit of 3 the result reads "当前只能有3个进行中的任务", with only "3" shown in green and
            // bold. Both spans cover exactly the digits of the limit.
            val limitValue = music.limit.toString()
            val limitSpan = SpannableString(limitValue)
            val limitColor = Color.parseColor("#23B08D")
            limitSpan.setSpan(
                ForegroundColorSpan(limitColor),
                0,
                limitValue.length,
                0
            )
            // 粗体
            limitSpan.setSpan(StyleSpan(Typeface.BOLD), 0, limitSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            limitContent.append(limitSpan)

            limitContent.append("个进行中的任务")
            // Replaces the previous builder instead of appending to it, so calling this twice does
            // not duplicate the text.
            taskLimitContent= limitContent
        }
    }

    /**
     * Overwrites both wait values from the config's music section. With no cached config the old
     * values remain.
     */
    fun initBottomWaitTip(){
        val config: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
        config?.let {
            val music = it.music
            bottomWaitTip = music.wait_tip
            waitingShowTime = music.waiting_show_time
        }
    }

    /**
     * True only when the cached music model list has an entry with this modelId whose forceFast is
     * set; no config or an empty list gives false. The non-null assertion below relies on the
     * comparison with false, which cannot pass when any link of the chain is null.
     */
    fun isFocusFast(modelId: Int): Boolean {
        val dbCfg: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
        if (dbCfg?.models?.music?.isEmpty() == false) {
            return dbCfg!!.models.music.any { it.forceFast && it.modelId == modelId }
        }
        return false
    }

    fun setBottomWaitTip(bottomWaitTip: List<String>) {
        this.bottomWaitTip = bottomWaitTip
    }

    fun getBottomWaitTip(): List<String> {
        return bottomWaitTip
    }

    fun getWaitingShowTime(): Int {
        return waitingShowTime
    }

    fun setWaitingShowTime(waitingShowTime: Int){
        this.waitingShowTime=waitingShowTime
    }

    fun isFirstIn(): Boolean {
        return isFirstIn
    }

    fun setFirstIn(isFirstIn: Boolean) {
        this.isFirstIn = isFirstIn
    }

    /**
     * Always asks for the first page of 20 entries for this musicId. Errors reach onResp as an
     * AIMusicListData whose error holds the message.
     */
    fun listMusicParent(musicId: String, onResp: (AIMusicListData) -> Unit) {
        val map = mapOf(
            "page_no" to 1,
            "page_size" to 20,
            "music_id" to musicId
        )
        repository.listMusicParent(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(
                    AIMusicListData(error = it.message ?: "获取音乐父数据失败")
                )
            });
    }

    /**
     * onResp fires once on either path. A failure becomes SimpleResponse(false, message), so
     * callers check the same type for both outcomes.
     */
    fun listMusicDelete(musicId: String, onResp: (SimpleResponse) -> Unit) {
        val map = mapOf("music_id" to musicId)
        repository.musicDelete(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->

                onResp(result)
            }, {
                onResp(
                    SimpleResponse(false, it.message ?: "删除失败")
                )
            });
    }

    /**
     * Reports like or unlike with no callback; the result and any error are ignored.
     */
    fun listMusicLike(musicId: String, like: Boolean) {
        val map = mapOf("music_id" to musicId, "like" to like)
        repository.musicLike(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({

            }, {
            });
    }

    /**
     * Records a play click. Like listMusicLike it is fire-and-forget and swallows errors.
     */
    fun listMusicClick(musicId: String) {
        val map = mapOf("music_id" to musicId)
        repository.musicClickPlay(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({

            }, {
            });
    }

    /**
     * Sends the new name under the "title" key. Failures come back as SimpleResponse(false,
     * message).
     */
    fun listMusicModifyName(musicId: String, name: String, onResp: (SimpleResponse) -> Unit) {
        val map = mapOf("music_id" to musicId, "title" to name)
        repository.musicModifyName(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->

                onResp(result)
            }, {
                onResp(
                    SimpleResponse(false, it.message ?: "修改名称错误")
                )
            });
    }

    /**
     * Keyword search over the public list. pageSize defaults to 30 and pageNo is passed through
     * unchanged.
     */
    fun listNorMusicList(
        pageNo: Int,
        pageSize: Int = 30,
        keyword: String,
        onResp: (AIMusicListData) -> Unit
    ) {
        val map = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "keyword" to keyword
        )
        repository.listNorMusicList(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(
                    AIMusicListData(error = it.message ?: "获取公用音乐列表失败")
                )
            });
    }

    /**
     * The tag goes under the "filter" key, and newApi is forwarded so the repository can pick its
     * endpoint.
     */
    fun listMusicByTag(
        pageNo: Int,
        pageSize: Int = 30,
        tag: String,
        newApi: Boolean = false,
        onResp: (AIMusicListData) -> Unit
    ) {
        val map = mapOf(
            "page_no" to pageNo,
            "page_size" to pageSize,
            "filter" to tag
        )
        repository.listMusicByTag(map, newApi)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(
                    AIMusicListData(error = it.message ?: "获取标签音乐列表失败")
                )
            });
    }

    /**
     * Sends an empty parameter map. A failure returns an AIMusicTabData whose message field holds
     * the error text.
     */
    fun listMusicAllTag(onResp: (AIMusicTabData) -> Unit) {
        val map = mapOf<String, Any>(
        )
        repository.listAIMusicAllTag(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicTabData(message = it.message ?: "获取音乐标签失败"))
            });
    }

    /**
     * On failure, errorCode comes from it.apiCode() next to the message, so callers can branch on
     * the code as well as show the text.
     */
    fun musicHome(onResponse: (AIMusicHomeData) -> Unit) {
        repository.musicHome()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResponse(result)
            }, {
                onResponse(AIMusicHomeData(errorCode = it.apiCode(), errorMsg = it.message ?: "音乐首页获取失败"))
            });
    }

    /**
     * taskId is passed straight to the repository. Failures become SimpleResponse(false, message).
     */
    fun musicSpeed(taskId: String, onResponse: (SimpleResponse) -> Unit) {

        repository.musicSpeed(taskId)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResponse(result)
            }, {
                onResponse(SimpleResponse(false, it.message ?: "同步任务失败"))
            });
    }

    /**
     * The error handler is empty, so onResponse is invoked only on success and a caller must not
     * wait for it after a failure.
     */
    fun getCreateMusicParams(onResponse: (AIMusicCreateParamsConfigData) -> Unit) {
        repository.getCreateMusicParams(mapOf())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResponse(result)
            }, {
            })
    }

    /**
     * Maps each field of paramsData to the server's key names, e.g. mode becomes "custom_mode",
     * desc becomes "gpt_description_prompt", lyric becomes "prompt" and style becomes "tags".
     */
    fun createMusic(paramsData: AIMusicCreateParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val map = mapOf(
            "mv" to paramsData.mv,
            "custom_mode" to paramsData.mode,
            "gpt_description_prompt" to paramsData.desc,
            "auto_lyric" to paramsData.auto_lyric,
            "prompt" to paramsData.lyric,
            "tags" to paramsData.style,
            "title" to paramsData.title,
            "fast_model" to paramsData.fast_model,
            "style_original" to paramsData.style_original,
            "base_music_id" to paramsData.base_music_id,
            "continue_at" to paramsData.continue_at,
            "make_instrumental" to paramsData.make_instrumental,
            "negative_tags" to paramsData.negative_tags,
            "metadata" to paramsData.metadata
        )
        repository.createMusic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicCreateData(errorCode = it.apiCode(), error = it.message ?: "创建音乐失败"))
            });
    }

    /**
     * Uses the same key mapping as createMusic but sends no "make_instrumental" entry, and the
     * request goes to repository.coverMusic.
     */
    fun coverMusic(paramsData: AIMusicCreateParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val map = mapOf(
            "mv" to paramsData.mv,
            "custom_mode" to paramsData.mode,
            "gpt_description_prompt" to paramsData.desc,
            "auto_lyric" to paramsData.auto_lyric,
            "prompt" to paramsData.lyric,
            "tags" to paramsData.style,
            "title" to paramsData.title,
            "fast_model" to paramsData.fast_model,
            "style_original" to paramsData.style_original,
            "base_music_id" to paramsData.base_music_id,
            "continue_at" to paramsData.continue_at,
            "negative_tags" to paramsData.negative_tags,
            "metadata" to paramsData.metadata
        )
        repository.coverMusic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicCreateData(errorCode = it.apiCode(), error = it.message ?: "翻唱音乐失败"))
            });
    }


    /**
     * Only the base music id and fast_model are sent. Failures carry the apiCode and message like
     * createMusic.
     */
    fun fullMusic(paramsData: AIMusicFullParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val map = mapOf(
            "base_music_id" to paramsData.base_music_id,
            "fast_model" to paramsData.fast_model
        )
        repository.fullMusic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicCreateData(errorCode = it.apiCode(), error = it.message ?: "获取完整音乐失败"))
            });
    }

    /**
     * Results are reported through UploadOSSCallback. Failures raised synchronously in this method
     * arrive via uploadImgOnFailure, while later steps report through their own callbacks.
     */
    fun uploadFile(context: Context, fileUri: Uri, callback: UploadOSSCallback) {
        try {
            // For content URIs the name comes from the provider's DISPLAY_NAME column. It stays
            // empty when the cursor has no row or the value is null.
            val fileName: String = if (fileUri.scheme == "content") {
                val cursor: Cursor? = context.contentResolver.query(
                    fileUri,
                    null,
                    null,
                    null,
                    null
                )
                // 获取文件名称
                var displayName = ""
                // use closes the cursor after reading and also accepts a null cursor.
                cursor.use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnIndex: Int =
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (!cursor.isNull(columnIndex)) displayName =
                            cursor.getString(columnIndex)
                    }
                }
                displayName

            } else {
                // For other schemes the name is the last path segment, e.g. "/sdcard/a/song.mp3"
                // gives "song.mp3". A path with no slash, or no path at all, gets a timestamp
                // name.
                val index: Int = fileUri.path?.lastIndexOf('/') ?: -1
                if (index != -1) {
                    fileUri.path?.substring(index + 1) ?: ""
                } else {
                    System.currentTimeMillis().toString() + ".mp3"
                }
            }.ifEmpty { System.currentTimeMillis().toString() + ".mp3" }
            // Any empty name, such as one from a path ending in "/", was already replaced by
            // "<millis>.mp3" above. The object name is then the user's mid plus "_" plus the file
            // name, e.g. mid 42 and "song.mp3" give "42_song.mp3".
            val compress = AppContext.appDataSource().user().mid.toString() + "_" + fileName


            // True means the manager for the current uploadType is not initialised, so credentials
            // must be fetched first.
            val checkToken = uploadType.let {
                if (it == "aws") {
                    !AwsUploadManager.getInstance().isInit()
                } else {
                    !AliUploadManager.getInstance().isInit()
                }
            }

            // Two routes lead to the actual upload: through uploadBeforeInit when the manager is
            // uninitialised, or after the manager's checkToken reports the token as still valid.
            if (checkToken) {
                //Token失效,去初始化
                uploadBeforeInit(context, compress, fileUri, callback)
            } else {
                /// 检查Token是否有效
                (if (uploadType == "aws") AwsUploadManager.getInstance() else AliUploadManager.getInstance()).checkToken(
                    object : UploadOSSCallback {
                        // Only checkTokenExpired is overridden here. An expired token triggers a
                        // fresh initUpload before uploading.
                        override fun checkTokenExpired(expired: Boolean) {
                            super.checkTokenExpired(expired)
                            if (expired) {
                                // Token失效,去初始化
                                uploadBeforeInit(context, compress, fileUri, callback)
                            } else {
                                ///Token有效，调上传过程
                                realUploadFile(uploadType, context, compress, fileUri, callback)
                            }
                        }
                    })

            }
        } catch (e: Exception) {
            // Catches exceptions from naming and dispatch only. Errors raised later inside the
            // asynchronous callbacks do not pass through here.
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * Chains initUpload and realUploadFile. The upload starts only after initCallback reports
     * success, and it reads uploadType after initUpload may have changed it.
     */
    private fun uploadBeforeInit(
        context: Context,
        compress: String,
        fileUri: Uri,
        onCallback: UploadOSSCallback
    ) {
        initUpload(
            context,
            object : UploadOSSCallback {
                override fun initCallback(initSuc: Boolean) {
                    super.initCallback(initSuc)
                    // On false, the caller gets a network hint message instead of an upload
                    // attempt.
                    if (initSuc) {
                        //成功，走上传流程
                        realUploadFile(
                            uploadType,
                            context,
                            compress,
                            fileUri,
                            onCallback
                        )
                    } else onCallback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        )
    }

    /**
     * Sends the audio_url from paramsData together with fast_model. Failures carry the apiCode and
     * message.
     */
    fun uploadMusic(paramsData: AIMusicUploadParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val map = mapOf("audio_url" to paramsData.audio_url, "fast_model" to paramsData.fast_model)
        repository.uploadMusic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicCreateData(errorCode = it.apiCode(), error = it.message ?: "上传音乐失败"))
            });
    }

    /**
     * stem_type_group_name is sent unchanged alongside the base music id, title and model flags.
     */
    fun splitMusic(paramsData: AIMusicSplitParamsData, onResp: (AIMusicCreateData) -> Unit) {
        val map = mapOf(
            "mv" to paramsData.mv,
            "title" to paramsData.title,
            "fast_model" to paramsData.fast_model,
            "base_music_id" to paramsData.base_music_id,
            "stem_type_group_name" to paramsData.stem_type_group_name
        )
        repository.splitMusic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResp(result)
            }, {
                onResp(AIMusicCreateData(errorCode = it.apiCode(), error = it.message ?: "分离音乐失败"))
            });
    }

    /**
     * Runs the repository call on Dispatchers.IO. reqCall receives the returned OkHttp Call on
     * that IO thread, not the main thread, so callers can keep it, for example to cancel the
     * stream. The default reqCall does nothing.
     */
    fun sendMusicStream(
        request: AIMusicRandomParamsData,
        callback: AIMusicRepository.MusicStreamCallBack,
        reqCall: ((Call) -> Unit) = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val call = repository.sendMusicStream(request, callback)
            reqCall.invoke(call)
        }
    }

    /**
     * Runs RealUploadFileBody with the object name, the uri and the chosen type inside an IO
     * coroutine of viewModelScope, so the work stays off the main thread.
     */
    private fun realUploadFile(
        type: String,
        context: Context,
        compress: String,
        fileUri: Uri,
        onCallback: (UploadOSSCallback)
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            RealUploadFileBody(compress, onCallback, fileUri, type, context)
        }
    }

    /**
     * sync is sent as "sync_square". Failures become SimpleResponse(false, message).
     */
    fun updatePublic(musicId: String, sync: Boolean, onResponse: (SimpleResponse) -> Unit) {
        val map = mapOf(
            "music_id" to musicId, "sync_square" to sync
        )
        repository.updatePublic(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this)
            .subscribe({ result ->
                onResponse(result)
            }, {
                onResponse(SimpleResponse(false, it.message ?: "发布失败"))
            });
    }

    /**
     * A failure hands back a default AIMusicStyleItemData, so callers see the same type either way
     * and must judge failure by its contents.
     */
    fun loadRandomStyle(onResponse: (result: AIMusicStyleItemData) -> Unit) {
        repository.loadRandomStyle()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this).subscribe({ result ->
                onResponse.invoke(result)
            }, {
                onResponse.invoke(AIMusicStyleItemData())
            })
    }

    /**
     * Requests 20 tips. A failure yields a default PromptTipData rather than an error.
     */
    fun loadGuideTip(onResponse: (result: PromptTipData) -> Unit) {
        val map = mapOf("count" to 20)
        repository.loadGuideTip(map)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this).subscribe({ result ->
                onResponse.invoke(result)
            }, {
                onResponse.invoke(PromptTipData())
            })
    }

    /**
     * A failure yields a default AIMusicCfgData rather than an error.
     */
    fun loadMusicCfg(onResponse: (result: AIMusicCfgData) -> Unit) {
        repository.loadMusicCfg()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeMusicObservable(this).subscribe({ result ->
                onResponse.invoke(result)
            }, {
                onResponse.invoke(AIMusicCfgData())
            })
    }

    /**
     * @return true 已授予录音权限；false 用户没有录音权限
     */
    fun isOpenRecodePermission(context: Context): Boolean {
        // Compares the current grant state of RECORD_AUDIO against PERMISSION_GRANTED. It does not
        // prompt the user.
        val checkSelfPermission =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Asks PermissionHelper for the single RECORD_AUDIO permission and leaves the outcome to
     * callback.
     */
    fun requestRecordVoicePermission(
        activity: FragmentActivity,
        callback: PermissionRequestCallback
    ) {
        PermissionHelper.request(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            callback
        )
    }

    /**
     * Returns the inverse of shouldShowRequestPermissionRationale. That call is false before the
     * permission was ever requested, after the user chose not to be asked again, and once it is
     * granted, so true here covers all three cases. Check isOpenRecodePermission first to tell
     * them apart.
     */
    fun isRefuseRecodePermission(activity: Activity): Boolean {
        val isOpened = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        return !isOpened
    }
}
