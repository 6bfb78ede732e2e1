/*
 * Backs the AI video screens by running AIVideoRepository calls as RxJava chains that subscribe on
 * the IO scheduler, observe on the main thread and hand results to caller callbacks, usually
 * swapping in empty objects or -1 SimpleResponses on failure. It also holds the in-memory image
 * selection for three upload modes: a single image, a first/end frame pair, and a multiple-image
 * set in uploadMultipleImgList. Each mode tracks local Uris, the Uris still uploading and the
 * server URLs they resolve to. Model capability checks read cached "data_video_params" and
 * "common_config" entities from AppContext storage, and checkModelAllParams/checkModelAllCamera
 * refill those caches when they are empty. Picking from the gallery and saving a View as a JPEG
 * first pass through consent and storage-permission dialogs.
 */
package com.solvinix.mainapp.aivideo

import com.calnovio.library.net.exception.ApiErrorException
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import com.app.base.widget.dialog.showConfirmDialog
import cn.gravity.android.toBitmap
import com.android.base.app.mvvm.RxViewModel
import com.android.base.utils.android.DevicesUtils

import com.app.base.AppContext
import com.app.base.config.AppSettings
import com.app.base.data.api.SimpleResponse
import com.app.base.data.app.AppDataSource
import com.app.base.upload.img.impl.ImageUtil
import com.app.base.utils.AndroidQMediaUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aipimg.presentation.supportsCameraMovement
import com.solvinix.mainapp.aivideo.data.AIVideoCameraData
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoCreativityData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.data.AIVideoListData
import com.solvinix.mainapp.aivideo.data.AIVideoNorListData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoRepository
import com.solvinix.mainapp.aivideo.data.AIVideoTipData
import com.solvinix.mainapp.aivideo.data.AIVideoUploadImgData
import com.solvinix.mainapp.data.model.CheckPlanData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.IdentityHashMap

/**
 * Holds mutable selection state across calls, so the screen must keep one instance for a whole
 * editing session; clearAllImg and delSingleImg are the reset points.
 */
class AIVideoViewModel @ViewModelInject constructor(
        val appDataSource: AppDataSource,
        private val repository: AIVideoRepository) : RxViewModel() {
    /**
     * Uri the user picked for single-image mode; addSingleHttpImg only accepts an upload result
     * whose Uri equals this value.
     */
    var singleLocalImg: Uri? = null
    var firstFrameLocalImg: Uri? = null
    var endFrameLocalImg: Uri? = null
    /**
     * Server URL of the single image; it stays "" until an upload for the current singleLocalImg
     * succeeds.
     */
    private var singleHttpImg = ""
    var typeBottomView = 0
    /**
     * Filled by initConfigData from the cached config; it keeps 0 when no config is cached.
     */
    var waitingShowTime = 0
    /**
     * Wait tips from the cached config, copied by initConfigData; empty until then.
     */
    var bottomWaitTip: List<String> = emptyList()
    var promptGuideUrl = ""
    var isFirstIn = true
    /**
     * Non-null while a single image is uploading, which is what isSingleImgUploading reports.
     */
    private var singleLoadingImg: Uri? = null

    //开始本地和结束本地
    var frameLocalImg = mutableListOf<Uri>()

    //正在上传的
    private var uploadingList = mutableListOf<Uri>()

    //开始和结束图
    private var frameHttpImg = IdentityHashMap<Uri?, String?>()

    //多图
    var uploadMultipleImgList = AIVideoUploadImgData()


    /**
     * Only the success path calls resp. A failed request just prints the stack trace and never
     * invokes the callback.
     */
    fun checkPlan(modelType: String, resp: (CheckPlanData?) -> Unit = {}) {
        repository.checkPlan(modelType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose().subscribe({ resp.invoke(it.data) },
                        { it.printStackTrace() })
    }


    //list video discover
    fun listDiscover(pageNo: Int, pageSize: Int = 30, searchContent: String, onResp: (AIVideoNorListData) -> Unit) {
        // The page number, page size and keyword go to the repository as a plain map. Both a null
        // payload and an error yield an empty AIVideoNorListData, so onResp runs once either way.
        repository.loadDiscoverList(mapOf("page_no" to pageNo, "page_size" to pageSize, "keyword" to searchContent))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({ onResp.invoke(it.data ?: AIVideoNorListData()) }, {
                    onResp.invoke(AIVideoNorListData())
                })
    }

    //list video
    fun listVideo(pageNo: Int, pageSize: Int = 30, onResp: (AIVideoListData) -> Unit) {
        // Like listDiscover but with no keyword. Failure and a null payload both produce an empty
        // AIVideoListData.
        repository.listVideo(mapOf("page_no" to pageNo, "page_size" to pageSize))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({ onResp.invoke(it.data ?: AIVideoListData()) }, {
                    onResp.invoke(AIVideoListData())
                })
    }


    //获取视频创意列表
    fun loadVideoCreativityList(pageNo: Int, pageSize: Int = 30, onResponse: (AIVideoCreativityData) -> Unit) {
        // The paging map matches listVideo. Errors degrade to an empty AIVideoCreativityData
        // rather than reaching the caller.
        repository.loadVideoCreativityList(mapOf("page_no" to pageNo, "page_size" to pageSize))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({ onResponse.invoke(it.data ?: AIVideoCreativityData()) }, {
                    onResponse.invoke(AIVideoCreativityData())
                })
    }

    //创建视频任务
    fun createVideo(paramsData: AIVideoCreateParamsData, onResp: (AIVideoItemData) -> Unit) {


        // Normalizes movement_prompts before the map is built. Models that support camera movement
        // keep non-empty prompts and have null replaced by an empty list, while other models
        // always send an empty list. This guarantees the !! below cannot fail here.
        if (supportsCameraMovement(paramsData.model_group_key)) {
            if (paramsData.movement_prompts.isNullOrEmpty()) {
                paramsData.movement_prompts = emptyList()
            }
        } else {
            paramsData.movement_prompts = emptyList()
        }

        // Once a first or end image URL is present, the scale is sent blank. For example,
        // image_url "x" with video_scale "16:9" goes out as "".
        if (paramsData.image_url.isNotEmpty() || paramsData.image_end_url.isNotEmpty()) {
            paramsData.video_scale = ""
        }

        // Wire keys for the create request. Values are passed as-is, including any null nested
        // params objects.
        val map = mapOf(
                "model_group_key" to paramsData.model_group_key,
                "prompt" to paramsData.prompt,
                "video_scale" to paramsData.video_scale,
                "duration" to paramsData.duration,
                "resolution" to paramsData.resolution,
                "translate" to paramsData.translate,
                "base_video_id" to paramsData.base_video_id,
                "image_url" to paramsData.image_url,
                "image_end_url" to paramsData.image_end_url,
                "movement_prompts" to paramsData.movement_prompts!!,
                "video_single_image" to paramsData.video_single_image,
                "video_multiple_image" to paramsData.video_multiple_image,
                "fast_model" to paramsData.fast_model,
                "veo_params" to paramsData.veo_params,
                "luma_params" to paramsData.luma_params,
                "mj_params" to paramsData.mj_params,
                "zhipu_params" to paramsData.zhipu_params
        )


        // A missing payload becomes a blank AIVideoItemData. Errors go through failedItem, so the
        // caller can tell API refusals, which carry a code, from other failures, which carry -1.
        repository.createVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResp.invoke(it.data ?: AIVideoItemData())
                }, {
                    // A refused request reports the server's code and message for the screen to act on.
                    onResp.invoke(failedItem(it))
                })
    }


    //删除任务
    fun delVideo(videoId: String, onResp: (SimpleResponse) -> Unit) {
        // Both a null payload and a failed request yield SimpleResponse(-1, failure text). Callers
        // can therefore check the code alone.
        repository.delVideo(mapOf("video_id" to videoId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResp.invoke(it.data ?: SimpleResponse(-1, "删除失败!"))
                }, {
                    onResp.invoke(SimpleResponse(-1, "删除失败!"))
                })
    }


    //扩展任务检查
    fun extendVideo(paramsData: AIVideoCreateParamsData, onResp: (AIVideoItemData) -> Unit) {
        // Same keys as createVideo minus video_scale normalization, the single/multiple image
        // fields and veo_params. movement_prompts must already be non-null when this is called.
        val map = mapOf(
                "model_group_key" to paramsData.model_group_key,
                "prompt" to paramsData.prompt,
                "video_scale" to paramsData.video_scale,
                "duration" to paramsData.duration,
                "resolution" to paramsData.resolution,
                "translate" to paramsData.translate,
                "base_video_id" to paramsData.base_video_id,
                "image_url" to paramsData.image_url,
                "image_end_url" to paramsData.image_end_url,
                "movement_prompts" to paramsData.movement_prompts!!,
                "fast_model" to paramsData.fast_model,
                "luma_params" to paramsData.luma_params,
                "mj_params" to paramsData.mj_params,
                "zhipu_params" to paramsData.zhipu_params
        )
        // Error handling matches createVideo and goes through failedItem.
        repository.extendVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResp.invoke(it.data ?: AIVideoItemData())
                }, {
                    onResp.invoke(failedItem(it))
                })
    }

    /** The answer of a refused create/extend: the API error's code and message (-1 when the request failed). */
    private fun failedItem(error: Throwable): AIVideoItemData =
            if (error is ApiErrorException) AIVideoItemData(error = error.message, errorCode = error.code)
            else AIVideoItemData(error = "", errorCode = -1)

    //快速模型转变
    fun speedVideo(videoId: String, onResponse: (SimpleResponse) -> Unit) {
        // Only the video id is passed. Failures map to -1 with a fixed message, as in delVideo.
        repository.speedVideo(videoId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResponse.invoke(it.data ?: SimpleResponse(-1, "切换模型失败!"))
                }, {
                    onResponse.invoke(SimpleResponse(-1, "切换模型失败!"))
                })
    }

    //获取模型所有运镜
    fun loadModelAllCamera() {
        // Success writes the payload under "data_video_camera", the key that checkModelAllCamera
        // reads back. Nothing is returned to the caller, so the cache is filled asynchronously.
        repository.loadModelAllCamera(emptyMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    AppContext.storageManager().videoCameraStorage().putEntity("data_video_camera", it.data)
                }, {
                    it.printStackTrace()
                })
    }

    //看视频生成的配置文件
    fun loadModelAllParams() {
        // Stores the parameter config under "data_video_params", which the sup* checks,
        // uploadImgTip and getMaxUploadNum all read.
        repository.loadModelAllParams(emptyMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    AppContext.storageManager().videoParamsStorage().putEntity("data_video_params", it.data)
                }, {
                    it.printStackTrace()
                })
    }

    //提示词辅助
    fun loadPromptTip(onResponse: (AIVideoTipData?) -> Unit) {
        // The callback receives null both on error and when the payload is null. Callers cannot
        // tell the two apart.
        repository.loadPromptTip()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResponse.invoke(it.data)
                }, {
                    onResponse.invoke(null)
                })
    }

    //更新公开
    fun updatePublic(videoId: String, sync: Boolean, onResponse: (SimpleResponse) -> Unit) {
        // sync is sent as "sync_square", so true publishes the video and false withdraws it.
        val map = mapOf(
                "video_id" to videoId,
                "sync_square" to sync
        )

        repository.updatePublic(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribe({
                    onResponse.invoke(it.data ?: SimpleResponse(-1, "分享失败!"))
                }, {
                    onResponse.invoke(SimpleResponse(-1, "分享失败!"))
                })
    }


    //多图部分
    //清除所有图片
    fun clearAllImg() {
        // Resets both the first/end frame state and the multiple-image set. The single-image
        // fields are left alone and are cleared by delSingleImg.
        firstFrameLocalImg = null
        endFrameLocalImg = null
        uploadingList.clear()
        frameLocalImg.clear()
        frameHttpImg.clear()
        resetUploadMultipleImgInfo()
    }

    //清除结束图
    fun clearEndImg() {
        // Removes the current end image from the local list, the uploading list and the URL map.
        // frameHttpImg is an IdentityHashMap, so its removal only matches the same Uri object that
        // was stored.
        if (null != endFrameLocalImg) {
            frameLocalImg.remove(endFrameLocalImg)
            uploadingList.remove(endFrameLocalImg)
            frameHttpImg.remove(endFrameLocalImg)
        }
    }

    //获取选中的第一张图
    fun getSelectedFirstImg(): String {
        // The lookup is by reference identity. A Uri that is equal but is a different instance
        // finds nothing and yields "".
        return if (frameHttpImg.containsKey(firstFrameLocalImg)) {
            frameHttpImg[firstFrameLocalImg] ?: ""
        } else {
            ""
        }
    }

    //获取选中的最后一张图
    fun getSelectedEndImg(): String {
        // Same identity lookup as getSelectedFirstImg, using endFrameLocalImg.
        return if (frameHttpImg.containsKey(endFrameLocalImg)) {
            frameHttpImg[endFrameLocalImg] ?: ""
        } else {
            ""
        }
    }

    //是否有首尾帧图
    fun hasFirstOrEndImg(): Boolean {
        // Counts local selections, so this is true even before any upload finishes.
        return frameLocalImg.isNotEmpty()
    }

    //是否正在上传
    fun isUploading(): Boolean {
        return uploadingList.isNotEmpty()
    }

    //是否所有都完成
    fun isAllSuc(): Boolean {
        // True once at least two frame URLs are stored. For example, a first and an end image both
        // uploaded give size 2 and return true, while a single uploaded frame gives size 1 and
        // returns false.
        return frameHttpImg.size > 1
    }

    //添加一个正在上传的图片
    fun addUploadingImg(uri: Uri) {
        // The caller pairs this with delUploadingImg when the upload ends. Otherwise isUploading
        // stays true.
        uploadingList.add(uri)
    }

    //移除一张上传镇心上传的图片
    fun delUploadingImg(uri: Uri) {
        uploadingList.remove(uri)
    }

    //添加一张本地图片
    fun addSelectedLocalImg(imgUri: Uri) {
        // Duplicates, compared with equals, are ignored, so selecting the same image twice keeps
        // one entry.
        if (!frameLocalImg.contains(imgUri)) {
            frameLocalImg.add(imgUri)
        }
    }

    //删除本地一张图片
    fun delSelectedImg(uri: Uri) {
        //删除本地
        frameLocalImg.remove(uri)
        // Drops any stored URL for the image too, using identity. The uploading list is left
        // untouched.
        frameHttpImg.remove(uri)
    }

    //添加http图片
    fun addSelectedHttpImg(imgUri: Uri, httpImgUrl: String) {
        // Results for an image that was removed while uploading are dropped, because it is no
        // longer in frameLocalImg.
        if (frameLocalImg.contains(imgUri)) {
            frameHttpImg[imgUri] = httpImgUrl
        }
    }

    //是否存在本地图片
    fun existLocal(imgUri: Uri): Boolean {
        return frameLocalImg.contains(imgUri)
    }


    //单图部分
    //添加本地单一图片
    fun addSingleLocalImg(imgUri: Uri) {
        // Replaces the previous choice without clearing singleHttpImg. An old URL therefore stays
        // until a matching upload or delSingleImg.
        singleLocalImg = imgUri
    }

    fun addSingleLoadingImg(imgUri: Uri) {
        // Marks an upload in flight. delUploadingSingleImg or delSingleImg clears it.
        singleLoadingImg = imgUri
    }

    fun isSingleImgUploading(): Boolean {
        return null != singleLoadingImg
    }


    //删除一张单张图片
    fun delSingleImg() {
        // Full reset of single-image mode, covering the local Uri, the server URL and the
        // uploading marker.
        singleLocalImg = null
        singleHttpImg = ""
        singleLoadingImg = null
    }

    //清除正在上传的图片
    fun delUploadingSingleImg() {
        singleLoadingImg = null
    }

    //添加http图片
    fun addSingleHttpImg(imgUri: Uri, httpImgUrl: String) {
        // Accepts the URL only for the Uri currently selected, so a late result for a replaced
        // image is ignored.
        if (imgUri == singleLocalImg) {
            singleHttpImg = httpImgUrl
        }
    }

    //获取单图http图片
    fun getSingleHttpImgUrl(): String {
        return singleHttpImg
    }

    //多张图片
    fun addMultipleLocalImg(uri: Uri) {
        // No duplicate check is done here. Callers use isExistMultipleImg first if they need
        // uniqueness.
        uploadMultipleImgList.localList.add(uri)
    }

    //是否存在
    fun isExistMultipleImg(uri: Uri): Boolean {
        return uploadMultipleImgList.localList.contains(uri)
    }

    //是否有
    fun hasMultipleImg(): Boolean {
        return uploadMultipleImgList.localList.isNotEmpty()
    }

    //删除一张多图
    fun delMultipleImg(uri: Uri) {
        // Removes the image from the local list and its URL from httpList. The uploading list is
        // not touched.
        uploadMultipleImgList.localList.remove(uri)
        uploadMultipleImgList.httpList.remove(uri)
    }

    //添加更新http
    fun addMultipleHttpImg(imgUri: Uri, httpImgUrl: String) {
        // As with frames, a result for an image no longer in localList is discarded.
        if (uploadMultipleImgList.localList.contains(imgUri)) {
            uploadMultipleImgList.httpList[imgUri] = httpImgUrl
        }
    }

    fun addUploadingMultipleImg(uri: Uri) {
        // Paired with delUploadingMultipleImg. isUploadingMultipleImg reports whether any entry
        // remains.
        uploadMultipleImgList.uploadingList.add(uri)
    }

    fun delUploadingMultipleImg(uri: Uri) {
        uploadMultipleImgList.uploadingList.remove(uri)
    }

    //是否正在上传
    fun isUploadingMultipleImg(): Boolean {
        return uploadMultipleImgList.uploadingList.isNotEmpty()
    }


    fun resetUploadMultipleImgInfo() {
        // Replaces the whole holder rather than clearing it, so any reference kept to the old
        // uploadMultipleImgList keeps its old contents.
        uploadMultipleImgList = AIVideoUploadImgData()
    }


    fun getMultipleImgHttpUrls(): MutableList<String> {
        // Collects every uploaded URL from httpList. The result is empty when nothing has finished
        // uploading.
        val list = mutableListOf<String>()
        if (uploadMultipleImgList.httpList.isNotEmpty()) {
            uploadMultipleImgList.httpList.forEach {
                list.add(it.value)
            }
        }

        return list
    }


    //判断所选的模型是否支持首图
    fun supFirstImg(modelKey: String): Boolean {
        // Reads and deserializes the cached params on every call. Without a cache, or without a
        // matching model_key, the check returns false.
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // Comparing to true makes a null flag count as unsupported.
        return createMode?.image_to_video?.begin_image == true
    }


    //判断所选的模型是否支持首图和尾图
    fun supFirstAndEndImg(modelKey: String): Boolean {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // Both flags must be true. A model with only begin_image returns false here but true from
        // supFirstImg.
        return createMode?.image_to_video?.begin_image == true && createMode.image_to_video?.end_image == true
    }


    //判断所选的模型是否支持尾图
    fun supEndImg(modelKey: String): Boolean {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // Same cached lookup as supFirstImg, but for the end-frame flag.
        return createMode?.image_to_video?.end_image == true
    }


    //判断所选的模型是否支持多图
    fun supMultipleImg(modelKey: String): Boolean {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // False whenever the params cache is missing, the model is absent or the multiple_image
        // flag is null.
        return createMode?.image_to_video?.multiple_image == true
    }

    //判断所选的模型是否支持单图
    fun supSingleImg(modelKey: String): Boolean {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // Same lookup, checking single_image.
        return createMode?.image_to_video?.single_image == true
    }


    //判断所选的模型是否支持任意图片
    fun supUploadImg(modelKey: String): Boolean {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // enable acts as the general image-upload switch for the model and is checked
        // independently of the specific mode flags.
        return createMode?.image_to_video?.enable == true
    }


    //上传图片的提示语
    fun uploadImgTip(modelKey: String): String {
        val modelInfo = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?


        val createMode = modelInfo?.video_params?.firstOrNull { it.model_key == modelKey }?.create_mode

        // Returns "" when the tip or the model is missing, so the UI can test for emptiness.
        return createMode?.image_to_video?.upload_img_tip ?: ""
    }


    /**
     * Gallery opening has two gates. allowFace must pass first, and then storage permission is
     * needed. Without permission a confirm dialog runs instead, and its positive action is handled
     * by OpenPhotosPermissionLambda.
     */
    fun openPhotos(context: Fragment) {
        if (allowFace(context)) {
            if (hasSDPermission()) {
                openGallery(context.requireActivity())
            } else {
                context.requireContext().showConfirmDialog {
                    setTitleText("提醒")
                    setMessageText("当您选择图片时，我们会申请访问您的图库权限")
                    setPositiveListener(OpenPhotosPermissionLambda(this@AIVideoViewModel, context))
                }
            }
        }
    }

    //打开相册
    internal fun openGallery(activity: Activity) {
        // Uses ACTION_PICK on external images with request code 10001. The activity, not the
        // fragment, receives the result, so its onActivityResult must handle 10001.
        val it = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(it, 10001)
    }


    //须知
    private fun allowFace(context: Fragment):Boolean {
        // Consent is skipped, returning true, unless "show_account_login" is set and the vendor
        // check on the channel or the device matches. Only then does the stored "allow_faces" flag
        // matter.
        return if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false).not()
                || (AppSettings.channel().toString().contains("oppo").not()
                && DevicesUtils.isOppo().not())) {
            true
        }else{
            // Until the flag is stored, this shows a consent dialog and returns false. Agreeing
            // stores true and calls openPhotos again, which then passes this gate.
            val allowFaces = AppContext.storageManager().stableStorage().getBoolean("allow_faces", false)
            if (allowFaces.not()) {
                    context.requireContext().showConfirmDialog {
                    setTitleText("提醒")
                    setMessageText("当您选择图片时，请确保包含的照片已获得本人授权同意")
                    setPositiveText("同意")
                    setPositiveListener {
                        AppContext.storageManager().stableStorage().putBoolean("allow_faces", true)
                        openPhotos(context)
                    }
                    setNegativeText("拒绝")
                }
            }
            allowFaces
        }

    }


    //存储权限 是never ask again 永久拒绝
    fun isRefuseSDPermission(activity: Activity): Boolean {
        // True whenever the system would not show a rationale for write-storage permission. It is
        // the plain inverse of shouldShowRequestPermissionRationale.
        return !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    //判断有没有SD卡存储权限
    fun hasSDPermission(): Boolean {
        // Both read and write storage must be granted for this to be true.
        return PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    //保存图片到相册
    fun saveCard(context: FragmentActivity, view: View) {
        // Saves at once with permission. Otherwise it asks through a dialog whose positive action
        // is SaveCardPermissionLambda.
        if (hasSDPermission()) {
            saveCardToSD(view)
        } else {
            context.showConfirmDialog {
                setTitleText("提醒")
                setMessageText("当您下载或者保存图片时，我们会申请访问您的SD卡存储权限")
                setPositiveListener(SaveCardPermissionLambda(this@AIVideoViewModel, context, view))
            }
        }
    }


    internal fun saveCardToSD(view: View) {
        // Before Q the JPEG goes to external DCIM/IMG_EDIT. From Q on it goes to the app's private
        // filesDir, and refreshPhoto then copies it into the media store.
        var imagePath = Environment.getExternalStorageDirectory().absolutePath + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "IMG_EDIT"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagePath = AppContext.get().filesDir.absolutePath

        }
        // The file name is the current epoch millis plus ".jpg", so two saves within the same
        // millisecond would share a name.
        val fileName = imagePath + '/' + "${System.currentTimeMillis()}.jpg"

        // Renders the View to a bitmap and writes it as JPEG at quality 90. A false return shows a
        // failure toast and skips the gallery step.
        if (ImageUtil
                        .saveBitmapToSDCardJPEG(view.toBitmap(), fileName, 90)) {
            val file = FileUtils.getFileByPath(fileName)
            refreshPhoto(file)
        } else {
            ToastUtils2.show("保存失败")
        }
    }


    //刷新相册
    private fun refreshPhoto(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // The media-store copy runs on IO and the toast is shown back on Main. The launch is
            // tied to viewModelScope, so it is cancelled if the ViewModel is cleared first.
            viewModelScope.launch(Dispatchers.Main) {
                // The copy goes under DCIM/IMG_EDIT, the same folder used by the pre-Q path;
                // AndroidQMediaUtils removes a row whose copy failed.
                val uri = withContext(Dispatchers.IO) {
                    AndroidQMediaUtils.saveMedia(
                        file.absolutePath, file.name, AndroidQMediaUtils.MediaType.IMAGE,
                        "IMG_EDIT", Environment.DIRECTORY_DCIM + File.separator
                    )
                }
                // A null Uri from saveMedia means the copy failed.
                ToastUtils2.show(if (uri != null) "已保存至相册" else "保存失败")
            }
        } else {

            // Before Q, a media-scanner broadcast makes the gallery pick up the file. The success
            // toast is shown without waiting for the scan.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            AppContext.get().sendBroadcast(intent)
            ToastUtils2.show("已保存至相册")
        }
    }


    //检查视频生成里面的 camera
    fun checkModelAllCamera(): Boolean {
        // Returns false and triggers loadModelAllCamera when the cache is missing or has no items.
        // Because the fetch is asynchronous, only a later call can return true.
        val params = AppContext.storageManager().videoCameraStorage()
                .getEntity("data_video_camera", object : TypeToken<AIVideoCameraData>() {}.type) as AIVideoCameraData?

        if ((params ?: AIVideoCameraData()).items.isEmpty()) {
            loadModelAllCamera()
            return false
        }
        return true
    }


    //检查视频生成里面的 params
    fun checkModelAllParams(): Boolean {
        // Same pattern for the params cache. video_params being empty counts as missing.
        val params = AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?

        if ((params ?: AIVideoParamsData()).video_params.isEmpty()) {
            loadModelAllParams()
            return false
        }
        return true
    }


    //判断视频支持不支持扩展
    fun isSupExtend(modelKey: String): Boolean {
        // Inside let, the bare returns exit isSupExtend itself. A missing config, an empty model
        // list, an unknown model or empty core_capacities all give false.
        return (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {

                    if (it.models.video.isEmpty()) {
                        return false
                    }
                    var model = it.models.video.find { data -> data.modelKey == modelKey }

                    if (model?.core_capacities.isNullOrEmpty()) {
                        return false
                    }

                    // The !! is reached only after the null-or-empty check above has passed.
                    return@let model?.core_capacities!!.contains("extend")

                } ?: false
    }


    //是否是快速模型
    fun isFocusFast(modelKey: String): Boolean {
        // True only if a model with this key also has forceFast set. A missing config or empty
        // list returns false.
        return (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {

                    if (it.models.video.isEmpty()) {
                        return false
                    }
                    val model = it.models.video.find { data -> data.forceFast && (data.modelKey == modelKey) }

                    return@let (null != model)
                } ?: false
    }


    //判断是否存在当前模型
    fun isExist(modelKey: String): Boolean {
        // Pure existence check on the cached common config. A missing config at any level yields
        // false.
        return null != (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)
                ?.models?.video?.find { it.modelKey == modelKey }
    }

    //获取上传图片的最大数
    fun getMaxUploadNum(modelKey: String): Int {

        // The non-local return inside let exits the function. Missing cache, an unknown model or a
        // null video_image_max all give 0.
        return (AppContext.storageManager().videoParamsStorage()
                .getEntity("data_video_params", object : TypeToken<AIVideoParamsData>() {}.type) as AIVideoParamsData?)
                ?.let {
                    val createMode = it.video_params?.find { item -> item.model_key == modelKey }?.create_mode

                    return createMode?.image_to_video?.video_image_max ?: 0
                } ?: 0

    }


    //获取当前的模型
    fun getModelInfo(modelKey: String): Model? {
        // Returns null when the config is not cached, the video model list is empty or no modelKey
        // matches.
        return (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {


                    if (it.models.video.isEmpty()) {
                        return null
                    }

                    return@let it.models.video.find { data -> data.modelKey == modelKey }
                }
    }


    //必须要包含一张图的
    fun isMustAddImg(modelKey: String): Boolean {
        // True only when the model key is listed in mustAddImgModels. An empty list or a missing
        // config gives false.
        return (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {
                    if (it.video.mustAddImgModels.isEmpty()) {
                        return false
                    }

                    return@let it.video.mustAddImgModels.contains(modelKey)
                } ?: false
    }

    /** The first of the multiple images whose upload failed (neither uploading nor uploaded). */
    fun getMultipleUploadFailImg(): Uri = uploadMultipleImgList.localList.first {
        // An image counts as failed when it is neither uploading nor mapped to a URL. first throws
        // NoSuchElementException when no such image exists, so callers must be sure one does.
        it !in uploadMultipleImgList.uploadingList && !uploadMultipleImgList.httpList.containsKey(it)
    }

    //初始化视频生成文案的配置信息
    fun initConfigData() {
        (AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?)?.let {
                    // Copies the wait tips, guide URL and waiting time from the cached config.
                    // With no config cached, all three keep their current values.
                    bottomWaitTip = it.video.wait_tip

                    promptGuideUrl = it.video.prompt_guide_url

                    waitingShowTime = it.video.waiting_show_time
                }
    }

}
