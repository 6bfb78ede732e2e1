/*
 * Builds a bottom-sheet share card for one generated music item taken from builder.data and wires
 * its buttons. The init block inflates the layout, fills in the cover, title, mode-specific
 * details and a QR code of the share URL, then attaches click handlers. The two WeChat buttons
 * render the card view to a bitmap and pass it to the WeChat manager. The download button hands
 * the card view to the caller's onViewClick. onStart expands the sheet.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R

class AIMusicShareDialog(val builder: AIMusicItemActionParams) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog){

  init {
    setContentView(R.layout.dialog_ai_music_share)

    // The stored flag defaults to false when absent and picks which of the two title views
    // appears. Each branch hides one view and shows the other, so exactly one title is visible.
    if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)) {
      findViewById<ImageView>(R.id.ivAIMusicTitle)!!.gone()
      findViewById<TextView>(R.id.tvAIMusicTitle)!!.visible()
    } else {
      findViewById<TextView>(R.id.tvAIMusicTitle)!!.gone()
      findViewById<ImageView>(R.id.ivAIMusicTitle)!!.visible()
    }

    // An item counts as instrumental when either data.instrumental or req.make_instrumental is
    // true. The send container and the pure-music image use opposite conditions, so exactly one of
    // them shows.
    findViewById<ConstraintLayout>(R.id.containerAIMusicShareSend)!!.visibleOrGone(!builder.data.instrumental && !builder.data.req.make_instrumental)
    findViewById<ImageView>(R.id.ivAIMusicSharePureMusic)!!.visibleOrGone(builder.data.instrumental || builder.data.req.make_instrumental)

    // The mode label and detail views follow three cases: instrumental, request mode equal to
    // "simple" (only the description is shown), or any other mode value, which takes the
    // custom-mode layout.
    if (builder.data.instrumental || builder.data.req.make_instrumental) {
      findViewById<TextView>(R.id.tvAIMusicShareModel)!!.text = "纯音乐"
    } else {
      if (builder.data.req.mode == "simple") {
        findViewById<TextView>(R.id.tvAIMusicShareSimpleModel)!!.visible()
        findViewById<TextView>(R.id.tvAIMusicShareSimpleModel)!!.text = builder.data.req.desc
        findViewById<LinearLayout>(R.id.containerAIMusicShareCustom)!!.gone()
        findViewById<TextView>(R.id.tvAIMusicShareModel)!!.text = "简易模式"
      } else {
        findViewById<TextView>(R.id.tvAIMusicShareSimpleModel)!!.gone()
        findViewById<LinearLayout>(R.id.containerAIMusicShareCustom)!!.visible()
        // Null tags hide the style row through the ?: false fallback and set the text to null.
        // Otherwise joinToString uses its default comma-and-space separator, so [pop, rock]
        // becomes "pop, rock".
        findViewById<LinearLayout>(R.id.containerAIMusicShareStyle)!!.visibleOrGone(builder.data.tags?.isNotEmpty() ?: false)
        findViewById<TextView>(R.id.tvAIMusicShareStyle)!!.text = builder.data.tags?.joinToString()
        // The lyric and name rows are hidden when their strings are empty, but their text is still
        // assigned.
        findViewById<LinearLayout>(R.id.containerAIMusicShareLyric)!!.visibleOrGone(builder.data.lyric.isNotEmpty())
        findViewById<TextView>(R.id.tvAIMusicShareLyric)!!.text = builder.data.lyric
        findViewById<LinearLayout>(R.id.containerAIMusicShareName)!!.visibleOrGone(builder.data.title.isNotEmpty())
        findViewById<TextView>(R.id.tvAIMusicShareName)!!.text = builder.data.title
        findViewById<TextView>(R.id.tvAIMusicShareModel)!!.text = "自定义模式"
      }
    }

    ImageLoader2.getInstance().display(findViewById<ShapeableImageView>(R.id.ivAIMusicShareItem)!!, builder.data.cover_url)
    findViewById<TextView>(R.id.ivAIMusicShareItemMusicName)!!.text = builder.data.title
    // The QR code encodes share_url, with 266 passed for both size arguments.
    findViewById<ImageView>(R.id.tvAIMusicShareQRCode)!!.setImageBitmap(QrCodeUtil.createQRCode(builder.data.share_url, 266, 266))
    // The whole card layout goes to the caller's callback. A null callback does nothing, and any
    // exception is logged rather than propagating out of the click.
    findViewById<TextView>(R.id.tvAIMusicShareDownloadCard)!!.onClick {
      try {
        builder.onViewClick?.invoke(findViewById<ConstraintLayout>(R.id.cardAIMusicShare)!!)
      } catch (e: Exception) {
        Logger.error("error: $e")
      }
    }
    findViewById<TextView>(R.id.tvAIMusicShareCircle)!!.onClick {
      try {
        // The card is snapshotted to a bitmap. If viewToBitmap returns null, nothing is shared.
        // The bitmap is recycled as soon as share returns.
        AndroidUiUtils.viewToBitmap(findViewById<ConstraintLayout>(R.id.cardAIMusicShare)!!)?.let { bitmap ->
          WeChatManager.getInstance().share(WeChatShareInfo.Builder().apply {
            setBitmap(bitmap)
            // The circle and friend buttons differ only in this scene value: 2 here, 1 for the
            // friend button.
            setScene(2)
          })
          bitmap.recycle()
        }
      } catch (e: Exception) {
        Logger.error("error: $e")
      }
    }
    findViewById<TextView>(R.id.tvAIMusicShareFriend)!!.onClick {
      try {
        AndroidUiUtils.viewToBitmap(findViewById<ConstraintLayout>(R.id.cardAIMusicShare)!!)?.let { bitmap ->
          WeChatManager.getInstance().share(WeChatShareInfo.Builder().apply {
            setBitmap(bitmap)
            setScene(1)
          })
          bitmap.recycle()
        }
      } catch (e: Exception) {
        Logger.error("error: $e")
      }
    }
    findViewById<TextView>(R.id.tvAIMusicShareLink)!!.onClick {
      // Unlike the WeChat buttons, this copies the share URL as text instead of sharing an image.
      Util.copyToClipboard(context, builder.data.share_url)
    }
    findViewById<TextView>(R.id.tvAIMusicShareCancel)!!.onClick {
      dismiss()
    }
  }

  override fun onStart() {
    super.onStart()

    // The sheet opens expanded; dragged down, it closes (AIMusicShareSheetCallback).
    behavior?.let {
      it.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.addBottomSheetCallback(AIMusicShareSheetCallback(this))
    }
  }
}
