/*
 * Receives the result of one image upload for a fixed uri and slot flag, and copies it into the
 * fragment's view model and views. Results are routed by the fragment's frameType when they
 * arrive: 0 to 2 for the first and end frames, 3 for the single image, and 4 for the
 * multiple-image card. View-model changes run directly in the callback. View changes are launched
 * on the main dispatcher in the fragment's lifecycleScope.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.net.Uri
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.showOrHide
import com.solvinix.mainapp.aivideo.card.AIVideoUploadMultipleImgCard
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout

import logging.core.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance serves one upload: uri and isFirstFrame are fixed at construction, but the branch
 * taken is decided by fragment.frameType when the result arrives.
 */
internal class SingleImgUploadCallback(
    private val fragment: AIVideoFrameImgFragment,
    private val uri: Uri,
    private val isFirstFrame: Boolean
) : UploadOSSCallback {
    /**
     * This override and the others that only call super keep the interface's default behaviour for
     * token, init and progress events.
     */
    override fun checkTokenExpired(isExpired: Boolean) {
        super.checkTokenExpired(isExpired)
    }

    override fun initCallback(status: Boolean) {
        super.initCallback(status)
    }

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        // A fragment without an activity is detached, so a late result touches neither the view
        // model nor the views.
        if (fragment.activity == null) {
            return
        }
        Logger.log("this==uploadImgOnFailure==${errorMsg}")
        // Example: frameType 1 with isFirstFrame false clears the uri from the uploading set. If
        // existLocal still reports the uri, it shows the end-frame failure container and hides the
        // end-frame mask.
        when (fragment.frameType) {
            // 首帧/尾帧
            0, 1, 2 -> {
                fragment.videoViewModel.delUploadingImg(uri)
                // The failure UI appears only while existLocal reports the uri, so a result for a
                // uri it no longer reports leaves the views alone.
                if (fragment.videoViewModel.existLocal(uri)) {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        // lifecycleScope follows the fragment, not its view, so the view can be
                        // gone when this runs; returning here keeps requireView below from
                        // throwing.
                        if (fragment.view == null) return@launch
                        val containerUploadFirstFrameFail =
                            fragment.view
                                ?.findViewById<QMUIFrameLayout>(R.id.containerUploadFirstFrameFail)
                        // Only the banner for this upload's slot is shown; the other slot's banner
                        // is left as it is.
                        containerUploadFirstFrameFail?.run {
                            if (isFirstFrame) show()
                        }
                        val containerUploadEndFrameFail =
                            fragment.view
                                ?.findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail)
                        containerUploadEndFrameFail?.run {
                            if (!isFirstFrame) show()
                        }
                        // Hides the mask of the slot this upload belongs to, chosen by
                        // isFirstFrame rather than by frameType.
                        if (isFirstFrame) {
                            val ivAIVideoFirstFrameImageMask =
                                fragment.requireView()
                                    .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoFirstFrameImageMask)
                            ivAIVideoFirstFrameImageMask.hide()
                        } else {
                            val ivAIVideoEndFrameImageMask =
                                fragment.requireView()
                                    .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoEndFrameImageMask)
                            ivAIVideoEndFrameImageMask.hide()
                        }
                    }
                }
            }

            // 单图
            3 -> {
                // The single-image failure path clears the uploading state without comparing uri
                // to singleLocalImg, unlike the success path.
                fragment.videoViewModel.delUploadingSingleImg()
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    if (fragment.view == null) return@launch
                    val containerVideoCreateSingleFail =
                        fragment.view
                            ?.findViewById<QMUIFrameLayout>(R.id.containerVideoCreateSingleFail)
                    containerVideoCreateSingleFail?.run {
                        show()
                    }
                    val ivAIVideoSingleImageMask =
                        fragment.requireView()
                            .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoSingleImageMask)
                    ivAIVideoSingleImageMask.hide()
                    // The delete icon stays hidden after a failure; only the success path shows
                    // it.
                    val ivVideoCreateSingleDel =
                        fragment.requireView().findViewById<ImageView>(R.id.ivVideoCreateSingleDel)
                    ivVideoCreateSingleDel.hide()
                }
            }

            // 多图
            4 -> {
                // A uri that isExistMultipleImg no longer reports is ignored, so its card entry is
                // not updated.
                if (fragment.videoViewModel.isExistMultipleImg(uri)) {
                    fragment.videoViewModel.delUploadingMultipleImg(uri)
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        // There is no view null check here: the safe call skips the update when
                        // the view is gone.
                        val cardVideoCreateMultipleImgList =
                            fragment.view
                                ?.findViewById<AIVideoUploadMultipleImgCard>(R.id.cardVideoCreateMultipleImgList)
                        cardVideoCreateMultipleImgList?.updateUploadState(
                            uri,
                            ""
                        )
                    }
                }
            }
        }
    }

    override fun uploadImgOnProgress(progress: Int, uri: Uri) {
        super.uploadImgOnProgress(progress, uri)
    }

    /**
     * Success records the returned imgHttpUrl against the uri in the view model, then hides the
     * slot's mask and reveals its delete icon.
     */
    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        if (fragment.activity == null) {
            return
        }
        Logger.log("this==uploadImgOnSuccess==${data.imgHttpUrl}")
        when (fragment.frameType) {
            // 首帧/尾帧
            0, 1, 2 -> {
                // Unlike the failure path, this path stores the URL without asking existLocal
                // first.
                fragment.videoViewModel.delUploadingImg(uri)
                fragment.videoViewModel.addSelectedHttpImg(uri, data.imgHttpUrl)
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (fragment.view == null) return@launch
                // Example: isFirstFrame true hides ivAIVideoFirstFrameImageMask and shows
                // ivFirstFrameDel; false does the same for the end-frame views.
                if (isFirstFrame) {
                    val ivAIVideoFirstFrameImageMask =
                        fragment.requireView()
                            .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoFirstFrameImageMask)
                    ivAIVideoFirstFrameImageMask.hide()
                    val ivFirstFrameDel =
                        fragment.requireView().findViewById<ImageView>(R.id.ivFirstFrameDel)
                    //上传成功后显示del
                    ivFirstFrameDel.show()
                } else {
                    val ivAIVideoEndFrameImageMask =
                        fragment.requireView()
                            .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoEndFrameImageMask)
                    ivAIVideoEndFrameImageMask.hide()
                    val ivEndFrameDel =
                        fragment.requireView().findViewById<ImageView>(R.id.ivEndFrameDel)
                    ivEndFrameDel.show()
                }
                }
            }

            // 单图
            3 -> {
                //如果相同则说明本次操作没有改变图片，上次的上传结果是有效的。
                if (fragment.videoViewModel.singleLocalImg == uri) {
                    // Reached only when singleLocalImg still equals uri. Otherwise the URL is
                    // dropped and the single image's uploading marker stays set.
                    fragment.videoViewModel.delUploadingSingleImg()
                    fragment.videoViewModel.addSingleHttpImg(
                        uri,
                        data.imgHttpUrl
                    )
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                    if (fragment.view == null) return@launch
                    val ivAIVideoSingleImageMask =
                        fragment.requireView()
                            .findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoSingleImageMask)
                    ivAIVideoSingleImageMask.hide()
                    val ivVideoCreateSingleDel =
                        fragment.requireView().findViewById<ImageView>(R.id.ivVideoCreateSingleDel)
                    //只有在上传成功后才显示del标识
                    ivVideoCreateSingleDel.show()
                    }
                }
            }

            // 多图
            4 -> {
                // The URL is saved and passed to the card only while isExistMultipleImg still
                // reports the uri.
                if (fragment.videoViewModel.isExistMultipleImg(uri)) {
                    fragment.videoViewModel.delUploadingMultipleImg(uri)
                    fragment.videoViewModel.addMultipleHttpImg(uri, data.imgHttpUrl)
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val cardVideoCreateMultipleImgList =
                            fragment.view
                                ?.findViewById<AIVideoUploadMultipleImgCard>(R.id.cardVideoCreateMultipleImgList)
                        cardVideoCreateMultipleImgList?.updateUploadState(
                            uri,
                            data.imgHttpUrl
                        )
                    }
                }
            }
        }
    }

}
