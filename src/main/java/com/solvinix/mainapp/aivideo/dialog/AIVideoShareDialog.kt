/*
 * Bottom sheet that shows a generated video's prompt, its first and end frames, a thumbnail sized
 * to the video's aspect ratio, and a QR code of its share URL. The constructor fills every view
 * from builder.data and wires the buttons. Download hands the share card view to
 * builder.onClickListener. The two WeChat buttons render that same card to a bitmap and share it
 * with different scene values. Link copies share_url and cancel dismisses. onStart expands the
 * sheet and attaches ShareSheetCallback so that dragging it down closes it.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.AIVideoConfigCache
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import util.log.Logger

class AIVideoShareDialog(val builder: ItemClickConfig) : BottomSheetDialog(
    builder.context, R.style.bottom_sheet_dialog
) {

    init {
        // This must run before every findViewById below; otherwise they return null and the !!
        // checks throw.
        setContentView(R.layout.dialog_ai_video_share)

        val storage = AppContext.storageManager().stableStorage()
        if (!storage.getBoolean("show_account_login", false)) {
            var modelGroupKey = builder.data.req.model_group_key
            if (modelGroupKey.isEmpty()) {
                modelGroupKey = builder.data.model_group_key
            }
            if (modelGroupKey.isNotEmpty()) {
                val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>(
                    "common_config", AIVideoConfigCache().type
                )
                val model = configData?.models?.video?.find {
                    it.modelKey == modelGroupKey
                }
            }
        }

        val tvPrompt = findViewById<TextView>(R.id.tvAIVideoSharePromptText)!!
        tvPrompt.text = builder.data.prompt
        val ivFirst = findViewById<ShapeableImageView>(R.id.ivAIVideoShareFirst)
        ImageLoader2.getInstance().display(ivFirst!!, builder.data.image_url)
        val ivEnd = findViewById<ShapeableImageView>(R.id.ivAIVideoShareEnd)
        ImageLoader2.getInstance().display(ivEnd!!, builder.data.image_end_url)
        val containerFirst = findViewById<ConstraintLayout>(R.id.containerAIVideoShareFirst)!!
        // A frame's container is hidden when its URL is empty, but the image load above still runs
        // for it.
        containerFirst.visibleOrGone(builder.data.image_url.isNotEmpty())
        val containerEnd = findViewById<ConstraintLayout>(R.id.containerAIVideoShareEnd)!!
        containerEnd.visibleOrGone(builder.data.image_end_url.isNotEmpty())

        // The default box is 225 dp wide at 18:10. Integer division runs first, so a width of 675
        // px gives 675 / 18 = 37, and 37 times 10 = 370 px.
        val imgWidth = AndroidUiUtils.dp2px(225)
        var imgHeight = imgWidth  / 18 * 10

        // The thumbnail is preferred; when thumbnail_url is empty, the video_url itself goes to
        // the image loader.
        val videoURL = builder.data.thumbnail_url.ifEmpty {
            builder.data.video_url
        }
        val ivImg = findViewById<ShapeableImageView>(R.id.ivAIVideoShareImg)
        ImageLoader2.getInstance().display(ivImg!!, videoURL)

        val wh = builder.data.isImgValid()
        // When isImgValid() is true, the height follows whRate() instead. For example, a rate of
        // 1.5 on 675 px gives 1012.5, which toInt cuts to 1012 px.
        if (wh) {
            imgHeight = (builder.data.whRate() * imgWidth).toInt()
        }
        // The existing params are changed and then reassigned, so the view lays out again with the
        // new size.
        val ivLayoutParams = ivImg!!.layoutParams
        ivLayoutParams.width = imgWidth
        ivLayoutParams.height = imgHeight
        ivImg.layoutParams = ivLayoutParams

        val tvQRCode = findViewById<ImageView>(R.id.tvAIVideoShareQRCode)!!
        // The QR code encodes share_url into a 266-by-266 bitmap, so it scans to the same link
        // that the copy button copies.
        tvQRCode.setImageBitmap(QrCodeUtil.createQRCode(builder.data.share_url, 266, 266))

        val tvDownloadClick = findViewById<TextView>(R.id.tvAIVideoShareDownloadCard)!!
        // Passes the whole share card view, not the button, to the caller's listener if one is
        // set; any exception is logged instead of thrown.
        tvDownloadClick.onClick {
            try {
                builder.onClickListener?.let {
                    val tvCard = findViewById<ConstraintLayout>(R.id.cardAIVideoShare)!!
                    it.invoke(tvCard)
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        val tvCircleClick = findViewById<TextView>(R.id.tvAIVideoShareCircle)!!
        // Snapshots the share card and sends it to WeChat with scene 2. A null bitmap skips
        // sharing silently.
        tvCircleClick.onClick {
            try {

                val tvCard = findViewById<ConstraintLayout>(R.id.cardAIVideoShare)!!
                val bitmap = AndroidUiUtils.viewToBitmap(tvCard)
                bitmap?.let {
                    val shareInfo = WeChatShareInfo.Image()
                    shareInfo.setBitmap(it)
                    shareInfo.setScene(2)
                    WeChatManager.getInstance().share(shareInfo)
                    // The bitmap is recycled as soon as share() returns.
                    it.recycle()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        val btnFriendClick = findViewById<TextView>(R.id.tvAIVideoShareFriend)!!
        // Same steps as the circle button; only the scene value, 1, differs.
        btnFriendClick.onClick {
            try {
                val tvCard = findViewById<ConstraintLayout>(R.id.cardAIVideoShare)!!
                val bitmap = AndroidUiUtils.viewToBitmap(tvCard)
                bitmap?.let {
                    val shareInfo = WeChatShareInfo.Image()
                    shareInfo.setBitmap(it)
                    shareInfo.setScene(1)
                    WeChatManager.getInstance().share(shareInfo)
                    it.recycle()
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }

        val tvLinkClick = findViewById<TextView>(R.id.tvAIVideoShareLink)!!
        tvLinkClick.onClick {
            // Copies the share URL, not the video or thumbnail URL.
            Util.copyToClipboard(context, builder.data.share_url)
        }

        val tvCancel = findViewById<TextView>(R.id.tvAIVideoShareCancel)!!
        tvCancel.onClick {
            dismiss()
        }

    }



    /**
     * On each start the sheet is forced fully expanded, and ShareSheetCallback is attached so that
     * dragging it down dismisses it and hides the keyboard.
     */
    override fun onStart() {
        super.onStart()
        val behavior = behavior
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(ShareSheetCallback(this))
        }
    }
}
