/*
 * Runs the image-upload section of an AI video creation screen. Depending on what the chosen model
 * supports, the user attaches a first frame, an end frame, a single image or a list of images.
 * refreshImgStates asks AIVideoViewModel which modes fromData.modelKey allows, fills
 * supportedFrameTypes, picks frameType and lays out the mode tabs. A picked image arrives in
 * onActivityResult and goes to setLocalImg, which stores it in videoViewModel under the current
 * frameType and updates the views. uploadSelectedImg then marks it as uploading and hands it to
 * AIDrawViewModel. onViewPrepared must run before any upload, because it configures the uploader
 * and attaches the click actions that call these methods.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.orEmpty
import com.android.base.utils.common.withData
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.card.AIVideoUploadMultipleImgCard
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardData
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData
import com.solvinix.mainapp.aivideo.inputtag.CameraSelectionEditText
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout

import java.util.Locale

import javax.inject.Inject

/**
 * Open so subclasses can override setLocalImg and onShowChanged. frameType is shared state:
 * setLocalImg, uploadSelectedImg and the tab updaters all branch on it.
 */
open class AIVideoFrameImgFragment : BaseFragment() {
    /**
     * Bundle data read through the storedValue delegate under "ai_video_data". Its modelKey is
     * passed to every capability query on videoViewModel.
     */
    val fromData: AIVideoBundleData by PropertyDelegates.storedValue("ai_video_data")
    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * Scoped to this fragment and used only for the upload pipeline: initUpload in onViewPrepared,
     * then uploadImg per image.
     */
    private val drawViewModel: AIDrawViewModel by viewModels()
    /**
     * Holds the selection state for every mode: first and end frame URIs, the single image, the
     * multiple list and the uploading sets. The views here are redrawn from it.
     */
    val videoViewModel: AIVideoViewModel by viewModels()
    /**
     * Read once, when the fragment instance is created. If true, onViewPrepared hides the whole
     * upload container and attaches no click listeners, so none of the pick, preview or delete
     * actions can start.
     */
    val showAccountLogin = AppContext.appDataSource().stableStorage().getBoolean("show_account_login", false)

    // 0: first frame, 1: end frame, 2: first and end frame, 3: single image, 4: multiple images
    var frameType = 0
    /**
     * Adds (isAdd true) or removes (isAdd false) imgUri in the slot chosen by frameType. The view
     * model is updated first, then the views, and the send button is refreshed last. Only modes 0,
     * 1, 3 and 4 have a branch, so in any other mode only updateSendButton runs.
     */
    open fun setLocalImg(imgUri: Uri, isAdd: Boolean) {
        when (frameType) {
            0 -> {
                // Adding records the URI as the first frame and in the shared selected list, shows
                // it and starts its upload. The swap icon becomes fully opaque because at least
                // one frame now exists.
                if (isAdd) {
                    videoViewModel.firstFrameLocalImg = imgUri
                    videoViewModel.addSelectedLocalImg(imgUri)
                    ImageLoader2.instance().load(
                        requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame),
                        ImageResource.fromUri(imgUri)
                    )
                    uploadSelectedImg(imgUri, true)
                    updateExchangeAlpha(true)
                } else {
                    // Removing clears the field and the selected entry and hides the delete icon.
                    // The swap icon is dimmed only when hasFirstOrEndImg reports that no first or
                    // end frame is left, so removing one frame while the other remains keeps it
                    // opaque.
                    videoViewModel.firstFrameLocalImg = null
                    videoViewModel.delSelectedImg(imgUri)

                    requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).setImageDrawable(null)
                    ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivFirstFrameDel))
                    if (!videoViewModel.hasFirstOrEndImg()) {
                        updateExchangeAlpha(false)
                    }
                }
                // The preview and its bottom container follow isAdd in both directions.
                ViewUtils.setVisible(requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame), isAdd)
                ViewUtils.setVisible(requireView().findViewById<FrameLayout>(R.id.containerUploadFirstFrameBottom), isAdd)
            }

            // Mirrors mode 0 for the end frame, with the same dimming rule for the swap icon.
            1 -> {
                if (isAdd) {
                    videoViewModel.endFrameLocalImg = imgUri
                    videoViewModel.addSelectedLocalImg(imgUri)
                    ImageLoader2.instance().load(
                        requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame),
                        ImageResource.fromUri(imgUri)
                    )
                    uploadSelectedImg(imgUri, false)
                    updateExchangeAlpha(true)
                } else {
                    videoViewModel.endFrameLocalImg = null
                    videoViewModel.delSelectedImg(imgUri)
                    requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).setImageDrawable(null)
                    ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivEndFrameDel))
                    if (!videoViewModel.hasFirstOrEndImg()) {
                        updateExchangeAlpha(false)
                    }
                }
                ViewUtils.setVisible(requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame), isAdd)
                ViewUtils.setVisible(requireView().findViewById<FrameLayout>(R.id.containerUploadEndFrameBottom), isAdd)
            }

            // Single-image mode keeps one image in singleLocalImg, so removal needs no URI. The
            // preview's visibility is set before the image is loaded or cleared.
            3 -> {
                ViewUtils.setVisible(requireView().findViewById<ShapeableImageView>(R.id.ivVideoCreateSingle), isAdd)
                if (isAdd) {
                    videoViewModel.addSingleLocalImg(imgUri)
                    ImageLoader2.instance().load(
                        requireView().findViewById<ShapeableImageView>(R.id.ivVideoCreateSingle),
                        ImageResource.fromUri(imgUri)
                    )
                    uploadSelectedImg(imgUri, false)
                } else {
                    videoViewModel.delSingleImg()
                    requireView().findViewById<ShapeableImageView>(R.id.ivVideoCreateSingle).setImageDrawable(null)
                    ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivVideoCreateSingleDel))
                }
            }

            4 -> {
                if (isAdd) {
                    // A URI that is already in the list is rejected with a toast. The early return
                    // skips the card update and updateSendButton.
                    if (videoViewModel.isExistMultipleImg(imgUri)) {
                        ToastUtils2.show("该图片已添加")
                        return
                    }
                    videoViewModel.addMultipleLocalImg(imgUri)
                    uploadSelectedImg(imgUri, false)
                } else {
                    videoViewModel.delMultipleImg(imgUri)
                }

                // The empty-state entry tile and the image card are visibility opposites: with
                // zero images only the tile shows, with one or more only the card shows. Both
                // lookups are null-checked, so a layout without either view is tolerated.
                val containerVideoCreateMultipleEntry = requireView().findViewById<FrameLayout>(R.id.containerVideoCreateMultipleEntry)
                if (containerVideoCreateMultipleEntry != null) {
                    ViewUtils.setVisible(containerVideoCreateMultipleEntry, !videoViewModel.hasMultipleImg())
                }
                val cardVideoCreateMultipleImgList = requireView().findViewById<AIVideoUploadMultipleImgCard>(R.id.cardVideoCreateMultipleImgList)
                if (cardVideoCreateMultipleImgList != null) {
                    ViewUtils.setVisible(cardVideoCreateMultipleImgList, videoViewModel.hasMultipleImg())
                }
                // While images remain, the card gets an incremental add or remove for this URI.
                // Once the list is empty the card is cleared instead.
                if (videoViewModel.hasMultipleImg()) {
                    if (cardVideoCreateMultipleImgList != null) {
                        cardVideoCreateMultipleImgList.updateSelectedItem(AIVideoUploadMultipleCardItemData(imgUri), isAdd)
                    }
                } else {
                    if (cardVideoCreateMultipleImgList != null) {
                        cardVideoCreateMultipleImgList.clear()
                    }
                }
            }
        }
        updateSendButton()
    }


    /**
     * Does nothing unless checkLogin(true) returns true. Otherwise the URI is recorded as
     * uploading in the mode's own set and a mask is shown over the preview before the upload
     * starts, and SingleImgUploadCallback receives the fragment, the URI and the isFirstFrame
     * flag.
     */
    internal fun uploadSelectedImg(imgUri: Uri, isFirstFrame: Boolean) {
        if (AppContext.userManager().checkLogin(true)) {
            when (frameType) {
                // The three frame modes share one uploading set. isFirstFrame alone picks which
                // mask appears, which is why setLocalImg passes true only from its first-frame
                // branch.
                0, 1, 2 -> {
                    videoViewModel.addUploadingImg(imgUri)
                    if (isFirstFrame) {
                        ViewUtils.show(requireView().findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoFirstFrameImageMask))
                    } else {
                        ViewUtils.show(requireView().findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoEndFrameImageMask))
                    }
                }

                3 -> {
                    videoViewModel.addSingleLoadingImg(imgUri)
                    ViewUtils.show(requireView().findViewById<QMUIRoundFrameLayout>(R.id.ivAIVideoSingleImageMask))
                }

                // Multiple mode shows no mask here and only tracks the URI as uploading.
                4 -> {
                    videoViewModel.addUploadingMultipleImg(imgUri)
                }
            }

            // Relies on the initUpload call in onViewPrepared having configured drawViewModel
            // first.
            drawViewModel.uploadImg(requireContext(), imgUri, SingleImgUploadCallback(this, imgUri, isFirstFrame))
        }
    }

    /**
     * Reads the cached common config to choose the upload backend, then attaches every click
     * action unless showAccountLogin hides the section.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // The stored value is looked up with the type from a ConfigDataCache instance and cast to
        // a nullable ConfigData.
        val config = AppContext.appDataSource().stableStorage().getValue(
            "common_config", ConfigDataCache().type
        ) as ConfigData?
        var ossUploadType= "aws"
        // Falls back to "aws" when there is no cached config or its video_oss is empty. For
        // example, video_oss "" gives "aws", and any non-empty value is used as is.
        if (config != null) {
            ossUploadType = config.oss.video_oss
            if (ossUploadType.isEmpty()) {
                ossUploadType = "aws"
            }
        }
        drawViewModel.initUpload(requireContext(), null, ossUploadType)
        if (showAccountLogin) {
            ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerUploadImg))
        } else {
            // Each frame gets pick, preview, delete and re-upload actions, and each action
            // receives the fragment itself.
            ViewUtils.setClickListener(requireView().findViewById<FrameLayout>(R.id.containerFirstFrameEntry), FirstFramePickAction(this))
            ViewUtils.setClickListener(requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame), FirstFramePreviewAction(this))
            ViewUtils.setClickListener(requireView().findViewById<ImageView>(R.id.ivFirstFrameDel), FirstFrameDeleteAction(this))


            ViewUtils.setClickListener(requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadFirstFrameFail), FirstFrameReuploadAction(this))

            ViewUtils.setClickListener(requireView().findViewById<ImageView>(R.id.ivExchangeImg), SwapFramesAction(this))
            ViewUtils.setClickListener(requireView().findViewById<FrameLayout>(R.id.containerEndFrameEntry), EndFramePickAction(this))
            ViewUtils.setClickListener(requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame), EndFramePreviewAction(this))
            ViewUtils.setClickListener(requireView().findViewById<ImageView>(R.id.ivEndFrameDel), EndFrameDeleteAction(this))
            ViewUtils.setClickListener(requireView().findViewById<QMUIFrameLayout>(R.id.containerUploadEndFrameFail), EndFrameReuploadAction(this))

            ViewUtils.setClickListener(requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle), SingleImgModeAction(this))
            // The single and multiple entry tiles both open the image picker with request code
            // 10001. That is the only code onActivityResult accepts.
            ViewUtils.setClickListener(requireView().findViewById<FrameLayout>(R.id.containerVideoCreateSingleEntry)) {
                mainNavigator.openSelectAIDrawImage(requireActivity(), 10001)
            }
            ViewUtils.setClickListener(requireView().findViewById<ShapeableImageView>(R.id.ivVideoCreateSingle), SingleImgPreviewAction(this))
            // Deletion goes through setLocalImg with isAdd false, using the stored single image,
            // so the mode-3 removal branch does the cleanup.
            ViewUtils.setClickListener(requireView().findViewById<ImageView>(R.id.ivVideoCreateSingleDel)) {
                setLocalImg(videoViewModel.singleLocalImg!!, false)
            }

            ViewUtils.setClickListener(requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd), FirstAndEndModeAction(this))
            ViewUtils.setClickListener(requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple), MultipleImgModeAction(this))
            ViewUtils.setClickListener(requireView().findViewById<FrameLayout>(R.id.containerVideoCreateMultipleEntry)) {
                mainNavigator.openSelectAIDrawImage(requireActivity(), 10001)
            }

            val cardVideoCreateMultipleImgList =
                requireView().findViewById<AIVideoUploadMultipleImgCard>(R.id.cardVideoCreateMultipleImgList)

            // The card reports selection changes to AIVideoFrameCardListener and is capped at the
            // model's maximum upload count. refreshImgStates updates that cap again when multiple
            // mode is supported.
            cardVideoCreateMultipleImgList.setSelectedImgListener(

                AIVideoFrameCardListener(this), videoViewModel.getMaxUploadNum(fromData.modelKey)
            )

            // Starts the card with empty data, so its list begins empty.
            cardVideoCreateMultipleImgList.setCardData(AIVideoUploadMultipleCardData())
        }
    }

    /**
     * Acts only on a successful result for request code 10001 that carries a data URI. Everything
     * else is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                // The URI is resolved to a path, and the extension after the last dot is compared
                // case-insensitively with Locale.ROOT. "IMG.JPEG" gives "jpeg" and is accepted,
                // "clip.mp4" is rejected, and a path with no dot gives "" and is rejected. An
                // empty path is rejected too.
                val path = Preconditions.resolvePath(requireContext(), uri)
                val isImage = path.isNotEmpty() &&
                    path.substringAfterLast('.', "").lowercase(Locale.ROOT) in setOf("png", "jpg", "jpeg", "bmp", "webp")
                if (isImage) {
                    // Login is checked again before the image is stored. The image goes into
                    // whichever slot the current frameType selects.
                    if (AppContext.userManager().checkLogin(true)) {
                        setLocalImg(uri, true)
                    }
                } else {
                    ToastUtils2.show("只支持上传图片哦")
                }
            }
        }
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    open fun onShowChanged(show: Boolean) {
    }

    /**
     * Rebuilt by each full pass of refreshImgStates and read only by the firstShow branches of the
     * tab updaters. frameType, by contrast, holds only the one active mode.
     */
    private val supportedFrameTypes = java.util.ArrayList<Int>()
    /**
     * Recomputes the supported modes for the current model. When images are not supported at all,
     * it hides the section, clears every image and sets frameType to -1. None of the tab branches
     * match -1.
     */
    fun refreshImgStates() {
        if (!videoViewModel.supUploadImg(fromData.modelKey)) {
            ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerUploadImg))
            videoViewModel.clearAllImg()
            frameType = -1
            return
        }
        // The checks run in a fixed order (single, multiple, first, end, first-and-end), and each
        // supported mode overwrites frameType. The last supported mode in that order becomes
        // active. For example, a model that supports single and first frame ends with frameType 0,
        // and one that supports single and multiple ends with 4.
        supportedFrameTypes.clear()
        videoViewModel.supSingleImg(fromData.modelKey).withData {
            frameType = 3
            supportedFrameTypes.add(3)
        }.orEmpty {
        }
        videoViewModel.supMultipleImg(fromData.modelKey).withData {
            frameType = 4
            supportedFrameTypes.add(4)
            requireView().findViewById<AIVideoUploadMultipleImgCard>(R.id.cardVideoCreateMultipleImgList)
                ?.setMaxCount(videoViewModel.getMaxUploadNum(fromData.modelKey))
        }.orEmpty {
        }
        videoViewModel.supFirstImg(fromData.modelKey).withData {
            frameType=0
            supportedFrameTypes.add(0)
            ViewUtils.show(requireView().findViewById<FrameLayout>(R.id.containerFirstFrameEntry))
        }.orEmpty {
            // When first frames are unsupported, the entry and preview are hidden and any stored
            // first frame is dropped. delSelectedImg runs before the field is nulled, because it
            // needs the URI.
            ViewUtils.hide(requireView().findViewById<FrameLayout>(R.id.containerFirstFrameEntry))
            requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame).setImageDrawable(null)
            ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivFirstFrameDel))
            ViewUtils.hide(requireView().findViewById<ShapeableImageView>(R.id.ivFirstFrame))
            ViewUtils.hide(requireView().findViewById<FrameLayout>(R.id.containerUploadFirstFrameBottom))
            videoViewModel.firstFrameLocalImg?.let { videoViewModel.delSelectedImg(it) }
            videoViewModel.firstFrameLocalImg = null
            ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivExchangeImg))
        }
        videoViewModel.supEndImg(fromData.modelKey).withData {
            frameType = 1
            supportedFrameTypes.add(1)
            ViewUtils.show(requireView().findViewById<FrameLayout>(R.id.containerEndFrameEntry))
        }.orEmpty {
            // Same cleanup for end frames, using clearEndImg. The swap icon is hidden whenever
            // either frame is unsupported, but the first-and-end check below runs last and shows
            // it again if that mode is supported.
            ViewUtils.hide(requireView().findViewById<FrameLayout>(R.id.containerEndFrameEntry))
            requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame).setImageDrawable(null)
            ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivEndFrameDel))
            ViewUtils.hide(requireView().findViewById<ShapeableImageView>(R.id.ivEndFrame))
            ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivExchangeImg))
            ViewUtils.hide(requireView().findViewById<FrameLayout>(R.id.containerUploadEndFrameBottom))
            videoViewModel.clearEndImg()
        }
        videoViewModel.supFirstAndEndImg(fromData.modelKey).withData {
            frameType = 2
            supportedFrameTypes.add(2)
            ViewUtils.show(requireView().findViewById<ImageView>(R.id.ivExchangeImg))
        }.orEmpty {
            ViewUtils.hide(requireView().findViewById<ImageView>(R.id.ivExchangeImg))
        }
        // The tip text comes from the view model for this model, so it changes when the model
        // changes.
        requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgTip).setText(videoViewModel.uploadImgTip(fromData.modelKey))
        // These calls run with firstShow true, in this order. A later supported mode hides the
        // containers of earlier ones and turns their tabs gray. With single and first frame
        // supported, the single container is shown first, then the frame container replaces it and
        // the single tab goes gray. The end result matches the frameType chosen above.
        updateSingleButtons(true)
        updateMultipleButtons(true)
        updateFirstAndEndButtons(true)
    }

    /**
     * With firstShow true, visibility follows whether mode 3 was supported, and the tab text color
     * marks supported versus unsupported. A supported single mode takes over the containers and
     * tab backgrounds. With firstShow false, only the single container and this tab's background
     * follow whether frameType is 3.
     */
    internal fun updateSingleButtons(firstShow: Boolean = false) {
        val showSingle = if (firstShow) supportedFrameTypes.contains(3) else frameType == 3
        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateSingle), showSingle)
        if (firstShow) {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle)
                .setTextColor(AndroidUiUtils.getColorCompat(this, if (showSingle) R.color.font_f17 else R.color.font_f30))
            if (showSingle) {
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle).setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateMultiple))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateFrameImg))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle).setBackgroundResource(
                if (showSingle) R.drawable.common_btn_bg_radius_25_white else R.drawable.common_btn_bg_radius_25_gray2
            )
        }
    }

    /**
     * Same pattern as updateSingleButtons for mode 4. Here firstShow decides between the
     * supportedFrameTypes list and the current frameType.
     */
    fun updateMultipleButtons(firstShow: Boolean = false) {
        val showMultiple = if (firstShow) supportedFrameTypes.contains(4) else frameType == 4
        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateMultiple), showMultiple)
        if (firstShow) {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple)
                .setTextColor(AndroidUiUtils.getColorCompat(this, if (showMultiple) R.color.font_f17 else R.color.font_f30))
            if (showMultiple) {
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple).setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateFrameImg))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateSingle))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple).setBackgroundResource(
                if (showMultiple) R.drawable.common_btn_bg_radius_25_white else R.drawable.common_btn_bg_radius_25_gray2
            )
        }
    }

    /**
     * One tab covers modes 0, 1 and 2. Its container shows if any of them is supported (firstShow)
     * or active (otherwise).
     */
    internal fun updateFirstAndEndButtons(firstShow: Boolean = false) {
        val showFrame = if (firstShow) {
            supportedFrameTypes.contains(0) || supportedFrameTypes.contains(1)|| supportedFrameTypes.contains(2)
        } else {
            frameType == 0 || frameType == 1 ||frameType == 2
        }
        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateFrameImg), showFrame)
        if (firstShow) {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd)
                .setTextColor(AndroidUiUtils.getColorCompat(this, if (showFrame) R.color.font_f17 else R.color.font_f30))
            if (showFrame) {
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd).setBackgroundResource(R.drawable.common_btn_bg_radius_25_white)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateMultiple))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgMultiple).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.containerVideoCreateSingle))
                requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgSingle).setBackgroundResource(R.drawable.common_btn_bg_radius_25_gray2)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvVideoCreateUploadImgFirstAndEnd).setBackgroundResource(
                if (showFrame) R.drawable.common_btn_bg_radius_25_white else R.drawable.common_btn_bg_radius_25_gray2
            )
        }
    }

    /** The three image-mode tabs (single, multiple, first/end frame) after a mode change. */
    fun updateFrameButtons(firstShow: Boolean = false) {
        // With firstShow false, each call sets only its own container and tab background, so the
        // order does not matter. With true, the last supported mode in this order takes over the
        // section.
        updateSingleButtons(firstShow)
        updateMultipleButtons(firstShow)
        updateFirstAndEndButtons(firstShow)
    }

    /**
     * The swap icon is never hidden here: it is drawn at full opacity (1) when a frame exists and
     * dimmed to 0.2 otherwise.
     */
    fun updateExchangeAlpha(show: Boolean) {
        requireView().findViewById<ImageView>(R.id.ivExchangeImg).alpha = if (show) 1F else 0.2f
    }

    /**
     * The send button shows only when the prompt text has characters left after trimming. For
     * example, "  " hides it and " a " shows it. This runs after every image change in
     * setLocalImg.
     */
    fun updateSendButton() {
        ViewUtils.setVisible(requireView().findViewById<ImageView>(R.id.btnSendVideoList), requireView().findViewById<CameraSelectionEditText>(R.id.etInputMsgVideoList).text.toString().trim().length > 0)
    }


    /**
     * Only calls through to the base class. No view references are held in fields, so there is
     * nothing else to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
