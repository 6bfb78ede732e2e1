/*
 * Everything is built once in init from builder.drawMessage. Prompt text and prompt images show
 * only when present. The preview is sized from the first content image's aspect ratio to fit a
 * 225dp box. A QR code is drawn from share_url, and each button gets a handler. Download passes
 * the card view to builder.onClickListener, and the two share buttons snapshot the same card into
 * a bitmap for WeChatManager. Link copies share_url. onStart then expands the sheet and registers
 * a ShareSheetCallback.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.card.AIDrawSendImg
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import logging.util.Logger

/**
 * Bottom sheet that previews an AI drawing share card and offers download, two share actions, link
 * copy and cancel. All content comes from builder.drawMessage.
 */
class AIDrawShareDialog(private val builder: ShareCardDialog)
    : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    fun getBuilder(): ShareCardDialog {
        return builder
    }

    init {
        setContentView(R.layout.dialog_ai_draw_share)
        val promptData = builder.drawMessage.contentPrompt
        findViewById<TextView>(R.id.tvAIDrawSharePromptText).run {
            text = promptData?.text
            // A null promptData or a null or empty text hides the text view.
            ViewUtils.visibleOrGone(this, !promptData?.text.isNullOrEmpty())
        }
        findViewById<AIDrawSendImg>(R.id.cardAIDrawSharePromptImgList).run {
            val show = !promptData?.urls.isNullOrEmpty()
            ViewUtils.visibleOrGone(this, show)
            // bindData is only reached with a non-empty url list, so the image list is never bound
            // to empty data.
            if (show) {
                promptData?.run {
                    bindData(this)
                }
            }
        }
        val contentData = builder.drawMessage.content
        // 按首张图片的宽高比计算预览图尺寸
        var imgRatio = 1F
        if (!contentData?.urls.isNullOrEmpty()) {
            // A missing width or height falls back to 1, and imgW is a Float, so the division
            // below is floating point.
            val imgW = (contentData?.urls?.get(0)?.width ?: 1).toFloat()
            val imgH = contentData?.urls?.get(0)?.height ?: 1
            // A zero width or height leaves the ratio at 1, so the preview is square and there is
            // no division by zero.
            if (imgW != 0F && imgH != 0) {
                imgRatio = imgW / imgH
            }
        }
        findViewById<ShapeableImageView>(R.id.ivAIDrawShareImg).run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            val targetDen = AndroidUiUtils.dp2px(225)
            // The longer side is pinned to 225dp. For example, a 1080x1920 image gives ratio
            // 0.5625, so at density 2 the height is 450px and the width is (450*0.5625).toInt() =
            // 253px. A 1920x1080 image gives width 450px and height 253px.
            if (imgRatio < 1) {
                layoutParams.height = targetDen
                layoutParams.width = ((targetDen * imgRatio).toInt())
            } else {
                layoutParams.width = targetDen
                layoutParams.height = ((targetDen / imgRatio).toInt())
            }
            setLayoutParams(layoutParams)
        }
        ImageLoader2.getImageLoader().display(
            findViewById<ShapeableImageView>(R.id.ivAIDrawShareImg),
            builder.drawMessage.content?.urls?.getOrNull(0)?.url
        )
        findViewById<ImageView>(R.id.tvAIDrawShareQRCode).setImageBitmap(
            QrCodeUtil.createQRCode(builder.drawMessage.share_url, 266, 266)
        )
        findViewById<TextView>(R.id.tvAIDrawShareDownloadCard).run {
            ViewUtils.setClickListener(this) {
                try {
                    // The whole card layout, not the button, is handed over so the listener can
                    // render or save it. Any exception is logged and not rethrown.
                    builder.onClickListener?.invoke(this@AIDrawShareDialog.findViewById<ConstraintLayout>(R.id.cardAIDrawShare))
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
        }
        findViewById<TextView>(R.id.tvAIDrawShareCircle).run {
            ViewUtils.setClickListener(this) {
                try {
                    // This and the friend button differ only in the scene value passed to
                    // setScene. Nothing is shared when viewToBitmap returns null. The bitmap is recycled
                    // right after share() returns.
                    AndroidUiUtils.viewToBitmap(this@AIDrawShareDialog.findViewById<ConstraintLayout>(R.id.cardAIDrawShare))?.let {
                        val shareInfo = WeChatShareInfo.Image()
                        shareInfo.setBitmap(it)
                        shareInfo.setScene(2)
                        WeChatManager.getInstance().share(shareInfo)
                        it.recycle()
                    }
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
        }
        findViewById<TextView>(R.id.tvAIDrawShareFriend).run {
            ViewUtils.setClickListener(this) {
                try {
                    AndroidUiUtils.viewToBitmap(this@AIDrawShareDialog.findViewById<ConstraintLayout>(R.id.cardAIDrawShare))?.let {
                        val shareInfo = WeChatShareInfo.Image()
                        shareInfo.setBitmap(it)
                        // This is the same flow as the circle button, passing scene 1 instead of
                        // 2.
                        shareInfo.setScene(1)
                        WeChatManager.getInstance().share(shareInfo)
                        it.recycle()
                    }
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }
            }
        }
        findViewById<TextView>(R.id.tvAIDrawShareLink).run {
            ViewUtils.setClickListener(this) {
                // Unlike the share buttons, this call is not wrapped in try/catch.
                Util.copyToClipboard(
                    this@AIDrawShareDialog.context,
                    builder.drawMessage.share_url
                )
            }
        }
        findViewById<TextView>(R.id.tvAIDrawShareCancel).run {
            ViewUtils.setClickListener(this) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When behavior is non-null, each start forces the sheet fully expanded and adds a new
        // ShareSheetCallback instance.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(ShareSheetCallback(this))
        }
    }

    /**
     * The override returns a non-null T via an unchecked cast, so init can chain on results
     * without !!. Every id looked up in this class therefore has to exist in dialog_ai_draw_share.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
