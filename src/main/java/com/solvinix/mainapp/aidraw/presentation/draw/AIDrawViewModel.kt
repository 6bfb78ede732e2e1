/*
 * Holds the state and requests behind the AI drawing screen: drawing settings read from the cached
 * "common_config" entity, the images the user has picked for a prompt, and calls to
 * AIDrawRepository for drawing, sessions, works and prompts. Picked images move through the
 * collections in drawSelectedImg. Each URI is added, marked as uploading, uploaded, and then
 * mapped to its remote URL. Uploads follow uploadImg, which builds a hashed file name, then either
 * checks the upload token or runs uploadBeforeInit, which calls initUpload first. realUploadImg
 * then compresses the file and hands it to the AWS or Ali manager. Both paths share uploadType,
 * which initUpload sets from the server's answer. Each repository call runs on the io scheduler,
 * delivers on the main thread, is wrapped in autoDispose, and reports success and error through
 * the same caller lambda.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.app.ActivityCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope

import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.app.mvvm.RxViewModel
import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.compression.ImageCompressionParams
import com.app.base.upload.img.compression.UploadImageCompression
import com.app.base.utils.StringUtil
import com.blankj.utilcode.util.PermissionUtils
import com.lib.upload.ali.AliUploadManager
import com.lib.upload.aws.AwsUploadManager
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.card.params.ParamsStore
import com.solvinix.mainapp.aidraw.data.AIBtnDrawImgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawFavoritePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawGetImgInfoPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawHistoryData
import com.solvinix.mainapp.aidraw.data.AIDrawHistoryPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawImgDelPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawImgInfoData
import com.solvinix.mainapp.aidraw.data.AIDrawImgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawLoadMsgPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawModifyNamePostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData
import com.solvinix.mainapp.aidraw.data.AIDrawRepository
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgData
import com.solvinix.mainapp.aidraw.data.AIDrawStickPostRequest
import com.solvinix.mainapp.aidraw.data.AIDrawWorksData
import com.solvinix.mainapp.aidraw.data.AIDrawWorksPostRequest
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.CheckParams
import com.solvinix.mainapp.aidraw.data.CheckParamsNew
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.DrawMessageData
import com.solvinix.mainapp.aidraw.data.DrawQuery
import com.solvinix.mainapp.aidraw.data.ImgUrlData
import com.solvinix.mainapp.aidraw.data.InPaint
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.aidraw.data.UpscaleData
import com.solvinix.mainapp.data.model.ConfigData

import cn.gravity.android.formatMillis
import cn.gravity.android.getCompressFile
import cn.gravity.android.showNormalAppDialog

import compressor.ImageCompressor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt builds this through ViewModelInject. imageCompression is the second compression step used
 * by realUploadImg, after ImageCompressor.
 */
class AIDrawViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AIDrawRepository,
    private val imageCompression: UploadImageCompression
) : RxViewModel() {

    /**
     * Both are read only by realUploadImg. While maxImgSize is 0 or less, no
     * ImageCompressionParams are built and null is passed to imageCompression, so callers must set
     * both before uploading if they want limits applied.
     */
    var maxImgSize: Long = 0
    var maxImgLongSlide: Int = 0

    var typeBottomView = 0

    /**
     * 绘制底部展示等待文案时间
     */
    var waitingShowTime: Int = 0

    /**
     * 绘图提示说明文档的地址
     */
    var promptGuideUrl: String = ""

    /**
     * 是否展示绘制类型入口
     */
    var showDrawTypesEntry = true

    /**
     * AI 绘画类型
     */
    var drawTypes: List<ButtonData> = listOf()

    /**
     * 当前选中的绘画类型
     */
    var drawSelectedType: String = "TextToImg"

    /**
     * 合并图片时，传入长宽图的参数
     */
    var drawBlendImgType = "SQUARE"

    /**
     * 选中图片的数据
     */
    var drawSelectedImg = AIDrawSelectedImgData()
    var drawBlendImgTip = ""

    /**
     * 底部等待气泡文案集合
     */
    var bottomWaitTip: List<String> = listOf()

    /**
     * 任务限制文案
     */
    var taskLimitContent: SpannableStringBuilder = SpannableStringBuilder()

    // oss 上传方式 阿里云 为 ali,AWS 亚马逊 为 aws,默认阿里云
    private var uploadType = "ali"

    /**
     * 读取绘画相关配置
     */
    fun initConfigData() {

        // Returns early and leaves every field at its previous value when nothing is cached under
        // "common_config" or the cached config has no draw section.
        val data =
            (AppContext.storageManager().stableStorage()
                .getEntity("common_config", DrawConfigCacheFirst().type) as ConfigData?)?.draw
                ?: return
        bottomWaitTip = data.wait_tip
        waitingShowTime = data.waiting_show_time
        promptGuideUrl = data.draw_word_guide_url
    }

    /**
     * 初始化任务条数文案数据
     */
    fun initTaskConfig() {

        // Returns early when the cached config, its taskConfig or its draw entry is missing, so
        // taskLimitContent stays the empty builder.
        val data =
            (AppContext.storageManager().stableStorage()
                .getEntity("common_config", DrawConfigCacheSecond().type) as ConfigData?)?.taskConfig?.draw
                ?: return

        // For limit 3 this builds 当前只能有3个进行中的任务, where only the "3" is coloured and bold. The
        // number is the only styled range because each span covers the separate SpannableString
        // before it is appended.
        taskLimitContent = SpannableStringBuilder().apply {
            append("当前只能有")
            val content = data.limit.toString()
            append(SpannableString(content).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#23B08D")),
                    0,
                    content.length,
                    0
                )
                // Here length is the SpannableString's own length, which equals content.length, so
                // both spans cover the same number.
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            append("个进行中的任务")
        }
    }

    /**
     * 检查本地绘画参数，为空时重新获取
     */
    fun checkDrawParams(): Boolean {
        // A missing cache entry is treated like an empty default, so "no cache" and "empty MJ
        // list" both lead to a reload and a false result. Only the true path posts to
        // "receiver_ai_draw_params_check" here; on the reload path, isEvent = true is handed to
        // DrawParamsStorageSaver.
        val data = AppContext.storageManager().drawMJParamsStorage()
            .getEntity("data_draw_mj_params_new", AIDrawParamsNewCache().type) as AIDrawParamsNewData?
        if ((data ?: AIDrawParamsNewData()).MJ.isEmpty()) {
            loadDrawAllParamsNew(true)
            return false
        }
        AIDrawEventBus.with<Boolean>("receiver_ai_draw_params_check").postValue(true)
        return true
    }

    /**
     * 获取全部绘画参数
     */
    fun loadDrawAllParamsNew(isEvent: Boolean = false) {
        // The result goes to DrawParamsStorageSaver with the isEvent flag, and failures go to
        // DrawParamsLoadErrorLogger. Nothing is returned to the caller.
        autoDispose(
            repository.loadDrawAllParamsNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            DrawParamsStorageSaver(isEvent),
            DrawParamsLoadErrorLogger
        )
    }

    /**
     * 获取全部提示词
     */
    fun loadDrawPrompt() {
        // No callback is taken. The result is consumed by DrawAllPromptConsumer, and errors go to
        // IgnoreErrorConsumer, so a failure gives the caller no signal.
        autoDispose(
            repository.loadDrawPrompt()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            DrawAllPromptConsumer,
            IgnoreErrorConsumer
        )
    }

    /**
     * 获取 oss 配置信息并初始化上传
     * 未指定类型时使用配置中的类型，默认阿里云
     */
    fun initUpload(
        context: Context,
        callback: UploadOSSCallback? = null,
        fromType: String = ""
    ) {
        // An explicit fromType wins. Otherwise draw_oss from the cached config is used, and a null
        // or empty value falls back to "ali". For example, draw_oss "" requests "ali", and
        // draw_oss "aws" requests "aws".
        var realOSSType = fromType
        if (fromType.isEmpty()) {
            val data = AppContext.storageManager().stableStorage()
                .getEntity("common_config", DrawConfigCacheFourth().type) as ConfigData?
            realOSSType = data?.oss?.draw_oss.let { type ->
                if (type.isNullOrEmpty()) "ali" else type
            }
        }

        // uploadType is overwritten with the type the server returns, which may differ from
        // realOSSType. uploadImg and realUploadImg pick their manager from this field, and any
        // value other than "aws" selects the Ali manager.
        autoDispose(
            repository.getOSSInfo(realOSSType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe({ response ->
            response.data?.let { data ->
                uploadType = data.type
                if (data.type == "aws") {
                    AwsUploadManager.getInstance().init(context, data)
                } else {
                    AliUploadManager.getInstance().init(context, data)
                }
                // The callback reports the init state when the response carries data. With no data
                // it is called with false, so uploadBeforeInit reports a failure.
                callback?.initCallback(
                    if (uploadType == "aws") AwsUploadManager.getInstance().isInit() else AliUploadManager.getInstance()
                        .isInit()
                )
            } ?: callback?.initCallback(false)
        }, OssUploadFailureHandler(callback))
    }

    /**
     * The picker is started from the Activity, not the Fragment, so the result arrives in the
     * Activity's onActivityResult with request code 10001, and the code handling the result must
     * match that number.
     */
    fun openGallery(activity: Activity) {
        val intent =
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        activity.startActivityForResult(intent, 10001)
    }

    /**
     * 判断是否有存储权限
     */
    fun hasSDPermission() =
        PermissionUtils.isGranted(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * 开始请求打开图片
     * 已授权 => 直接打开图库
     * 未授权 => 先弹窗提示用户
     */
    fun openPhotos(context: Fragment) {
        // Storage permission is checked first. Only when it is missing is the explanation dialog
        // shown, and only its right button leads to a permission request or the settings page.
        if (hasSDPermission()) {
            openGallery(context.requireActivity())
        } else {
            context.requireContext().showNormalAppDialog {
                title("提醒")
                content("当您选择图片时，我们会申请访问您的图库权限")
                rightButtonListener {
                    // When a refusal was recorded and no explanation is due, the dialog sends the
                    // user to the app settings page instead of showing the system prompt.
                    if (isRefuseSDPermission(context.requireActivity()) &&
                        AppContext.storageManager().stableStorage().getBoolean("isRefuseSDPermission", false)
                    ) {
                        PermissionUtils.launchAppDetailsSettings()
                    } else {
                        // Both storage permissions are requested together. Only full approval
                        // opens the gallery. A permanent denial of any of them opens the app
                        // settings, and any other denial does nothing.
                        PermissionUtils.permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            .callback { isAllGranted, _, deniedForever, _ ->
                                if (isAllGranted) {
                                    openGallery(context.requireActivity())
                                } else {
                                    if (deniedForever.isNotEmpty()) {
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                }
                            }.request()
                    }
                }
            }
        }
    }

    /**
     * 是否不再展示存储权限的申请说明
     * true 已拒绝
     */
    fun isRefuseSDPermission(activity: Activity): Boolean {
        // shouldShowRequestPermissionRationale is also false before the first request ever made,
        // so this alone cannot tell "never asked" from "refused". That is why openPhotos combines
        // it with the stored isRefuseSDPermission flag. Only the write permission is checked.
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 添加选中的图片
     */
    fun addSelectedImg(uri: Uri) {
        // addSelectedHttpImg ignores any URI not in this list, so a URI must be added here before
        // its upload result arrives.
        drawSelectedImg.selectedList.add(uri)
    }

    /**
     * 删除选中显示的图片
     */
    fun delSelectedImg(uri: Uri) {
        // The uri is removed from the selected, uploaded-url and quote collections so the counts
        // in isAllUploadSuc stay aligned; its uploaded address leaves netList, which is sent.
        drawSelectedImg.selectedList.remove(uri)
        // httpList.remove returns the stored URL, or null when the image never finished uploading,
        // in which case netList is left unchanged.
        drawSelectedImg.httpList.remove(uri)?.let { drawSelectedImg.netList.remove(it) }
        drawSelectedImg.quoteList.remove(uri)
    }

    /**
     * 添加上传中的图片
     */
    fun addUploadingImg(uri: Uri) {
        // uploadingList is what isUploading reads, so each add needs a matching delUploadingImg
        // when the upload ends in success or failure, or isUploading stays true.
        drawSelectedImg.uploadingList.add(uri)
    }

    /**
     * 移除上传中的图片
     */
    fun delUploadingImg(uri: Uri) {
        drawSelectedImg.uploadingList.remove(uri)
    }

    /**
     * 添加上传成功后的 url 地址
     */
    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // A URL that arrives after delSelectedImg has removed its URI is dropped. A late upload
        // therefore cannot put a deleted image back into httpList or netList.
        if (drawSelectedImg.selectedList.contains(imgUri)) {
            drawSelectedImg.httpList[imgUri] = httpImgUrl
            drawSelectedImg.netList.add(httpImgUrl)
        }
    }

    /**
     * 添加图片对应的引用列表
     */
    fun addSelectedImgQuote(imgUri: Uri, quoteList: List<String>) {
        // A second call for the same URI replaces the earlier quote list.
        drawSelectedImg.quoteList[imgUri] = quoteList
    }

    /**
     * 获取选中的图片数量
     */
    fun getSelectedImgSize() = drawSelectedImg.selectedList.size

    /**
     * 是否有上传中的图片
     */
    fun isUploading() = drawSelectedImg.uploadingList.isNotEmpty()

    /**
     * 上传图片并压缩的方法
     */
    fun uploadImg(context: Context, uri: Uri, callback: UploadOSSCallback) {
        // Any exception thrown while querying the name, hashing it or checking the token is turned
        // into uploadImgOnFailure with the exception text.
        try {
            var realName = ""

            //通过ContentProvider查询文件名
            val cursor = context.contentResolver.query(
                uri, null, null, null, null
            )
            // A null cursor, an empty result or a null name column leaves realName empty, which
            // leads to the time-based fallback name below.
            cursor?.apply {
                if (moveToFirst()) {
                    //索引（值是文件名）
                    val idx = getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)

                    if (!isNull(idx)) {
                        //文件名
                        realName = getString(idx)
                    }
                }
                close()
            }

            // Fallback name when the provider gives none, for example "<millis>.jpg", and ".jpg"
            // added to a name without a dot, so the split below always finds an extension.
            if (realName.isEmpty()) {
                realName = System.currentTimeMillis().toString() + ".jpg"
            } else if (!realName.contains(".")) {
                realName += ".jpg"
            }

            // Only the last two dot-separated parts are used. "IMG_01.png" becomes md5("IMG_01" +
            // mid) + ".png", and "a.b.png" becomes md5("b" + mid) + ".png", so the name differs
            // per user but keeps the extension.
            realName = realName.split(".").let { list ->
                val frontName = list[list.size - 2] + AppContext.appDataSource().user().mid
                val behindName = "." + list[list.size - 1]
                StringUtil.md5(frontName) + behindName
            }

            // This reads uploadType. Until initUpload has answered, it is still "ali", so the Ali
            // manager's state decides whether initialisation is needed.
            val needInit =
                if (uploadType == "aws") !AwsUploadManager.getInstance().isInit() else !AliUploadManager.getInstance()
                    .isInit()

            if (needInit) {
                uploadBeforeInit(context, realName, uri, callback)
                return
            }

            // Only checkTokenExpired is overridden. Every other callback method keeps the
            // interface default, so upload results reach the caller's callback only through
            // uploadBeforeInit or realUploadImg.
            val uploadOSSCallback = object : UploadOSSCallback {
                override fun checkTokenExpired(isTokenExpired: Boolean) {
                    super.checkTokenExpired(isTokenExpired)
                    if (isTokenExpired) {
                        //token过期，重新获取上传配置
                        uploadBeforeInit(context, realName, uri, callback)
                    } else {
                        realUploadImg(context, realName, uri, callback)
                    }
                }
            }
            // The token is checked on the manager that matches uploadType. An expired token
            // re-fetches the upload config before uploading, otherwise the upload starts straight
            // away.
            (if (uploadType == "aws") AwsUploadManager.getInstance() else AliUploadManager.getInstance()).checkTokenExpired(uploadOSSCallback)
        } catch (e: Exception) {
            callback.uploadImgOnFailure(e.toString())
        }
    }

    /**
     * 先初始化上传配置，成功后再上传图片
     */
    private fun uploadBeforeInit(
        context: Context,
        fileName: String,
        uri: Uri,
        uploadCallback: UploadOSSCallback
    ) {
        // The caller's callback is wrapped so the upload starts only after a successful init. A
        // failed or data-less init reports the network message instead. Request errors go through
        // OssUploadFailureHandler with this wrapper.
        initUpload(context, object : UploadOSSCallback {
            override fun initCallback(isInitSuccess: Boolean) {
                super.initCallback(isInitSuccess)
                if (isInitSuccess) {
                    realUploadImg(context, fileName, uri, uploadCallback)
                } else {
                    uploadCallback.uploadImgOnFailure("获取上传信息失败，请检查网络是否正常")
                }
            }
        })
    }

    /**
     * 真实上传图片的方法，网络图片直接返回地址
     */
    private fun realUploadImg(
        context: Context,
        fileName: String,
        uri: Uri,
        uploadCallback: UploadOSSCallback
    ) {
        // The upload runs on the IO dispatcher in viewModelScope, so every uploadImgOnSuccess and
        // uploadImgOnFailure in this method is called off the main thread, and callers must switch
        // threads before touching views.
        viewModelScope.launch(Dispatchers.IO) {
            if ("".isNotEmpty()) {
                uploadCallback.uploadImgOnSuccess(UploadCallbackData(uri, ""))
                return@launch
            }

            // Images that are already remote are not uploaded again. Their own address is returned
            // as the uploaded URL.
            if ((uri.scheme == "http" || uri.scheme == "https")) {
                uploadCallback.uploadImgOnSuccess(UploadCallbackData(uri, uri.toString()))
                return@launch
            }

            val realFile = if (uri.scheme == "content") {
                getCompressFile(context, uri)
            } else {
                uri.toFile()
            }

            try {
                // 先压缩本地文件，无结果时使用原图地址
                val fileUri = realFile?.let {
                    ImageCompressor(context).compressToFile(it)?.toUri()
                } ?: uri

                // For example, with maxImgSize 0 the params are null. With maxImgSize and
                // maxImgLongSlide both set, they are passed as
                // ImageCompressionParams(maxImgLongSlide, maxImgSize).
                val compressParams = if (maxImgSize <= 0) null else {
                    ImageCompressionParams(maxImgLongSlide, maxImgSize)
                }
                val compressedUri: Uri = imageCompression.compress(fileUri, compressParams)

                // The uploaded object name is taken from the compressed file, so compressedUri
                // must be a file URI. The hashed fileName passed into this method is not used
                // here.
                val name = compressedUri.toFile().name

                // The AWS manager needs the Context while the Ali manager does not. Both report
                // through the caller's uploadCallback.
                if (uploadType == "aws") {
                    AwsUploadManager.getInstance().uploadImg(
                        context, compressedUri, name, uploadCallback
                    )
                } else {
                    AliUploadManager.getInstance().uploadImg(name, compressedUri, uploadCallback)
                }
            } catch (e: Exception) {
                // Any exception from compression or starting the upload becomes the same generic
                // message, and the exception detail is not passed on.
                uploadCallback.uploadImgOnFailure("图片上传异常")
            }

        }
    }

    /**
     * 发送绘画请求
     */
    fun drawImg(
        drawType: String,
        modelId: Int,
        sessionId: String,
        imgUrl: List<String>,
        srefImgUrls: List<String>,
        crefImgUrls: List<String>,
        inputText: String,
        checkPromptIds: List<Int>,
        checkParams: CheckParams? = null,
        checkParamsNew: List<CheckParamsNew>,
        drawBlendImgDimensions: String = "",
        fastModel: Boolean = false,
        onResponse: (DrawMessage) -> Unit
    ) {
        // The arguments are positional, so their order must match the AIDrawImgPostRequest
        // constructor. The language field is "en" when ParamsStore.isEnglish() is true and "cn"
        // otherwise.
        val params = AIDrawImgPostRequest(
            modelId,
            sessionId,
            drawType,
            imgUrl,
            srefImgUrls,
            crefImgUrls,
            inputText,
            checkPromptIds,
            checkParams,
            checkParamsNew,
            if (ParamsStore.isEnglish()) "en" else "cn",
            fastModel,
            drawBlendImgDimensions
        )

        // Success and failure both end in onResponse, through DrawMessageConsumer and
        // DrawImgErrorConsumer, so callers get a DrawMessage either way.
        autoDispose(
            repository.drawImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            DrawMessageConsumer(onResponse),
            DrawImgErrorConsumer(onResponse)
        )
    }

    /**
     * 删除当前 会话
     */
    fun drawDel(sessionId: String, onResponse: (SimpleResponse) -> Unit) {
        // Success and error both reach onResponse as a SimpleResponse, through the two consumers.
        val params = AIDrawDelPostRequest(sessionId)

        autoDispose(
            repository.drawDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            SimpleResponseConsumer(onResponse),
            SimpleResponseErrorConsumer(onResponse)
        )
    }

    /**
     * 置顶和取消置顶
     */
    fun drawStick(sessionId: String, stick: Boolean, onResponse: (SimpleResponse) -> Unit) {
        // The same stick flag sets or clears pinning, and the outcome reaches onResponse through
        // either handler.
        val params = AIDrawStickPostRequest(sessionId, stick)

        autoDispose(
            repository.drawStick(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            OrElseSimpleResponseConsumerThird(onResponse),
            ErrorCodeSixHandlerAlt(onResponse)
        )
    }

    /**
     * 修改会话名称
     */
    fun modifyDrawName(
        sessionId: String,
        title: String,
        onResponse: (SimpleResponse) -> Unit
    ) {
        // The new title is sent as is. Success and failure both arrive as a SimpleResponse.
        val params = AIDrawModifyNamePostRequest(sessionId, title)
        autoDispose(
            repository.drawModifyName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            OrElseSimpleResponseConsumerFourth(onResponse),
            ErrorCodeSixHandler(onResponse)
        )
    }

    /**
     * 获取历史作品
     */
    fun loadWorksDraw(
        keyword: String, cursor: String = "", messageId: String = "", favorite: Boolean,
        onResponse: (AIDrawWorksData) -> Unit
    ) {
        // The page size is fixed at 100. An empty cursor asks for the first page, and DrawQuery
        // carries the favourite filter and the optional messageId.
        val params =
            AIDrawWorksPostRequest(
                keyword,
                cursor,
                100,
                DrawQuery(favorite, messageId)
            )
        autoDispose(
            repository.loadWorksDraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            AIDrawWorksConsumer(onResponse),
            AIDrawWorksErrorConsumer(onResponse)
        )
    }

    /**
     * 喜欢和取消喜欢作品
     */
    fun favoriteDraw(
        favorite: Boolean, id: Int, messageId: String,
        onResponse: (SimpleResponse) -> Unit
    ) {
        // Note the argument order: the id comes first, then the favourite flag, then messageId.
        val params =
            AIDrawFavoritePostRequest(id, favorite, messageId)

        autoDispose(
            repository.favoriteDraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            OrElseSucceedResponseConsumer(onResponse),
            ApiErrorFavoriteDrawHandler(onResponse)
        )
    }

    /**
     * 获取会话列表
     */
    fun loadHistoryDraw(keyword: String, cursor: String = "", onResponse: (AIDrawHistoryData) -> Unit) {
        // Sessions are paged by cursor with a fixed page size of 100. An empty cursor starts from
        // the first page.
        val params = AIDrawHistoryPostRequest(keyword, cursor, 100)
        autoDispose(
            repository.loadHistoryDraw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            AIDrawHistoryConsumer(onResponse),
            AIDrawHistoryErrorConsumer(onResponse)
        )
    }

    /**
     * 获取当前会话消息
     */
    fun loadDrawMsg(
        sessionId: String,
        modelId: Int,
        exampleType: String,
        title: String,
        cursor: String,
        onResponse: (DrawMessageData) -> Unit
    ) {
        // Messages of one session are paged by cursor, 100 per page. The model, example type and
        // title are sent along with the session id.
        val params = AIDrawLoadMsgPostRequest(
            sessionId,
            modelId,
            exampleType,
            title,
            cursor,
            100
        )
        autoDispose(
            repository.loadDrawMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            OrElseDrawMessageConsumer(onResponse),
            DrawMessageDataErrorConsumer(onResponse)
        )
    }

    /**
     * 发送按钮操作请求
     */
    fun btnDrawImg(
        sessionId: String,
        messageId: String,
        buttonKey: String,
        inPaint: InPaint? = null,
        upscale: UpscaleData,
        fastModel: Boolean = false,
        onResponse: (DrawMessage) -> Unit
    ) {
        // A null inPaint is replaced with a default InPaint(), so the request always carries one.
        val params = AIBtnDrawImgPostRequest(
            messageId,
            sessionId,
            buttonKey,
            inPaint ?: InPaint(),
            upscale,
            fastModel
        )

        // This shares DrawMessageConsumer with drawImg, but errors go through
        // BtnDrawImgErrorConsumer.
        autoDispose(
            repository.btnDrawMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            DrawMessageConsumer(onResponse),
            BtnDrawImgErrorConsumer(onResponse)
        )
    }

    /**
     * 刷新额度数
     */
    fun updateImgCount(modelId: Int, count: Int = 0) {
        // The remaining count is replaced by count, not reduced by it. A negative stored count is
        // left untouched, and a negative count becomes 0. For example, count -2 stores 0, and
        // count 5 stores 5.
        val user = AppContext.appDataSource().user()

        // Nothing is saved when the user has no subscriptions or no entry for this modelId.
        user.subscriptions?.getRemainByModelId(modelId)?.let { modelRemain ->
            if (modelRemain.getRemainCount() < 0) return

            modelRemain.setRemainCount(count)

            // 总数以0为底线
            if (modelRemain.getRemainCount() < 0) modelRemain.setRemainCount(0)

            AppContext.appDataSource().saveUser(user)
        }
    }

    /**
     * 更新作品是否同步到广场
     */
    fun updatePublic(messageId: String, sync: Boolean, onResponse: (SimpleResponse) -> Unit) {
        // The body is a plain map with the keys message_id and sync_square instead of a request
        // class.
        val params = mapOf("message_id" to messageId, "sync_square" to sync)
        autoDispose(
            repository.updatePublic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            OrElseSimpleResponseConsumerAlt(onResponse),
            ApiErrorUpdatePublicHandler(onResponse)
        )
    }

    /**
     * 获取提示词提示
     */
    fun loadPromptTip(onResponse: (PromptTipData) -> Unit) {
        // Takes no parameters. The tip data or the error result both reach onResponse.
        autoDispose(
            repository.loadPromptTip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            PromptTipConsumer(onResponse),
            PromptTipErrorConsumer(onResponse)
        )
    }

    /**
     * 获取图片信息
     */
    fun getImgInfo(messageId: String, onResponse: (AIDrawImgInfoData) -> Unit) {
        // Only the message id is sent. Both handlers deliver an AIDrawImgInfoData to onResponse.
        val params = AIDrawGetImgInfoPostRequest(messageId)
        autoDispose(
            repository.getImgInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(OrElseImgInfoConsumer(onResponse), ErrorImgInfoHandler(onResponse))
    }

    /**
     * 加快绘制速度
     */
    fun drawSpeed(messageId: String, onResponse: (SimpleResponse) -> Unit) {
        // Only the message id is sent. Success and failure both reach onResponse as a
        // SimpleResponse.
        autoDispose(
            repository.drawSpeed(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(OrElseSimpleResponseConsumer(onResponse), ApiErrorDrawSpeedHandler(onResponse))
    }

    /**
     * 删除图片
     */
    fun delDrawImg(id: Int, onResponse: (SimpleResponse) -> Unit) {
        // The image is deleted by numeric id. Both outcomes are reported to onResponse.
        autoDispose(
            repository.delDrawImg(AIDrawImgDelPostRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(FailSimpleResponseConsumer(onResponse), DelDrawImgErrorConsumer(onResponse))
    }

    /**
     * 是否全部上传成功
     */
    fun isAllUploadSuc() = drawSelectedImg.selectedList.size == drawSelectedImg.httpList.size

    /**
     * 创建加载中的本地消息
     */
    fun createLoadingMessage(): DrawMessage {

        // This placeholder has an empty session id, is marked as not from the user, and has no
        // content. The "local_" prefix with the formatted time tells it apart from server message
        // ids.
        return DrawMessage(
            message_id = "local_" + formatMillis(System.currentTimeMillis()),
            session_id = "",
            is_user_message = false
        )
    }

    /**
     * 创建本地消息，只有用户消息
     */
    fun createSendMessage(msgTxt: String, selectedImg: List<String>): DrawMessage {
        return run {
            val imgUrls = mutableListOf<ImgUrlData>()
            // Each URL is wrapped in ImgUrlData in its original order, so the message shows the
            // images in the order they were picked.
            selectedImg.forEach {
                imgUrls.add(ImgUrlData(it))
            }

            DrawMessage(
                message_id = "local_" + formatMillis(System.currentTimeMillis()),
                session_id = "",
                is_user_message = true,
                content = ContentData(
                    false,
                    imgUrls,
                    text = msgTxt
                ),
            )
        }

    }

    /**
     * 当前模型是否强制使用快速模式
     */
    fun isFocusFast(modelId: Int): Boolean {
        // Returns true only when a configured draw model has forceFast set and matches modelId. A
        // missing cache, models section or draw list gives false.
        return (AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataToken().type) as ConfigData?)?.models?.draw?.any {
            it.forceFast && it.modelId == modelId
        } ?: false

    }
}
