/*
 * Builds a bottom-sheet menu of actions for one AI music item described by AIMusicMoreMenuParams.
 * The init block reads stored flags and fills the header. Unless the stored "show_account_login"
 * flag is true, it then calls setUpActions, which shows or hides each row and binds it to one of
 * the params' callbacks. Every bound row invokes its callback (if set) and then dismisses the
 * dialog. onStart forces the sheet to fully expanded and attaches AIMusicMoreSheetCallback.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.clickNoRepeat
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.showGone
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_NOR
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_SPLIT

class AIMusicMoreDialog(val builder: AIMusicMoreMenuParams) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    /**
     * Read once at construction, so later changes to the stored config do not reach an open
     * dialog.
     */
    private val showPublic: Boolean
    init {
        // A missing stored entry, a missing music section or a null flag all fall back to false,
        // which keeps the public row hidden.
        showPublic = AppContext.storageManager().stableStorage()
            .getEntity<ConfigData>("common_config", ConfigDataTypeToken().type) ?.music?.showPublic ?:false
        // The content view must be set before any findViewById below, and the non-null assertions
        // throw if the layout lacks an id.
        setContentView(R.layout.dialog_ai_music_more)
        val ivAIMusicMoreClose = findViewById<ImageView>(R.id.ivAIMusicMoreClose)!!
        ivAIMusicMoreClose.clickNoRepeat { dismiss() }
        // For status 4 the header shows no title or cover, and setUpActions repeats the same check
        // to cut the menu down to the containerMusicMoreDel row.
        if (builder.data.status == 4) {
            val tvAIMusicMoreMusicName = findViewById<TextView>(R.id.tvAIMusicMoreMusicName)!!
            tvAIMusicMoreMusicName.hide()
            val ivAIMusicMoreImg = findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg)!!
            ivAIMusicMoreImg.hide()
        } else {
            val tvAIMusicMoreMusicName = findViewById<TextView>(R.id.tvAIMusicMoreMusicName)!!
            tvAIMusicMoreMusicName.text = builder.data.title
            // With the login flag on, items with a positive user_id get the bundled default cover
            // instead of cover_url, while a user_id of 0 or below still loads the URL.
            if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false) && builder.data.user_id > 0) {
                findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg)!!.setImageResource(R.drawable.icon_music_default_img)
            } else {
                ImageLoader2.getImageLoader().display(findViewById<ShapeableImageView>(R.id.ivAIMusicMoreImg)!!, builder.data.cover_url)
            }
        }
        // With the login flag on, no row is hidden or bound here, so rows keep their layout
        // visibility and get no click handler from this class.
        if (!AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)) {
            setUpActions()
        }
    }

    /**
     * Rows and callbacks are paired by position, not by name: for example, containerMusicMoreShare
     * calls onPlay and containerMusicMoreSame calls onDelete, so check each pairing before
     * renaming either side.
     */
    private fun setUpActions() {
        // Rows not hidden in this branch, such as merge, split or the download rows, keep their
        // layout visibility.
        if (builder.data.status == 4) {
            // 去除 更多信息
            val containerMusicMoreSame = findViewById<ConstraintLayout>(R.id.containerMusicMoreSame)!!
            containerMusicMoreSame.hide()
            val containerMusicMoreExtend = findViewById<ConstraintLayout>(R.id.containerMusicMoreExtend)!!
            containerMusicMoreExtend.hide()
            val containerMusicMoreCover = findViewById<ConstraintLayout>(R.id.containerMusicMoreCover)!!
            containerMusicMoreCover.hide()
            val containerMusicMoreShare = findViewById<ConstraintLayout>(R.id.containerMusicMoreShare)!!
            containerMusicMoreShare.hide()
            val lineMusicMoreDel = findViewById<View>(R.id.lineMusicMoreDel)!!
            lineMusicMoreDel.hide()
            val containerMusicMoreDel = findViewById<ConstraintLayout>(R.id.containerMusicMoreDel)!!
            containerMusicMoreDel.show()
            // Uses the same onFavorite callback as the containerMusicMoreDel row in the other
            // branch.
            containerMusicMoreDel.clickNoRepeat {
                builder.onFavorite?.invoke()
                dismiss()
            }
        } else {
            // This is true only when the item's user_id equals the current user's mid and isNewAPI
            // is false, and seven of the twelve rows below depend on it.
            val isOwnItem = (builder.data.user_id == AppContext.appDataSource().user().mid && !builder.data.isNewAPI)
            findViewById<ConstraintLayout>(R.id.containerMusicMoreShare)!!.clickNoRepeat {
                builder.onPlay?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreSame)!!.clickNoRepeat {
                builder.onDelete?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreSameStyle)!!.clickNoRepeat {
                builder.onRename?.invoke()
                dismiss()
            }
            // For example, an own item with create_type NOR and a non-empty part_label shows this
            // row, while an empty part_label hides it.
            findViewById<ConstraintLayout>(R.id.containerMusicMoreMerge)!!.showGone(isOwnItem && builder.data.create_type == AI_MUSIC_CREATE_TYPE_NOR && builder.data.part_label.isNotEmpty())
            findViewById<ConstraintLayout>(R.id.containerMusicMoreMerge)!!.clickNoRepeat {
                builder.onReport?.invoke()
                dismiss()
            }
            // Offered for own items of any create_type except SPLIT.
            findViewById<ConstraintLayout>(R.id.containerMusicMoreSplit)!!.showGone(isOwnItem && builder.data.create_type != AI_MUSIC_CREATE_TYPE_SPLIT)
            findViewById<ConstraintLayout>(R.id.containerMusicMoreSplit)!!.clickNoRepeat {
                builder.onDismiss?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreExtend)!!.clickNoRepeat {
                builder.onShare?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreCover)!!.clickNoRepeat {
                builder.onCollect?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP3)!!.showGone(isOwnItem)
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP3)!!.clickNoRepeat {
                builder.onAddToList?.invoke()
                dismiss()
            }
            // Also needs a non-empty mp4_url.
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP4)!!.showGone(isOwnItem && builder.data.mp4_url.isNotEmpty())
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDownloadMP4)!!.clickNoRepeat {
                builder.onRepeat?.invoke()
                dismiss()
            }
            // The rename and delete rows both additionally require builder.editable.
            findViewById<ConstraintLayout>(R.id.containerMusicMoreReName)!!.showGone(isOwnItem && builder.editable)
            findViewById<ConstraintLayout>(R.id.containerMusicMoreReName)!!.clickNoRepeat {
                builder.onNext?.invoke()
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDel)!!.showGone(isOwnItem && builder.editable)
            findViewById<ConstraintLayout>(R.id.containerMusicMoreDel)!!.clickNoRepeat {
                builder.onFavorite?.invoke()
                dismiss()
            }
            // Needs both the stored showPublic config flag and ownership.
            findViewById<ConstraintLayout>(R.id.containerMusicMorePublic)!!.showGone(showPublic && isOwnItem)
            // The label reflects the current sync_square state.
            findViewById<TextView>(R.id.tvAIMusicPublic)!!.text = if (builder.data.sync_square) "取消公开到灵感广场" else "公开到灵感广场"
            findViewById<ConstraintLayout>(R.id.containerMusicMorePublic)!!.clickNoRepeat {
                // Passes the requested new state, the inverse of sync_square, so false becomes
                // true.
                builder.onLoopChanged?.invoke(!builder.data.sync_square)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 控制滚动 控制拖动
        if(behavior != null) {
            // Opens fully expanded rather than at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Added on every onStart, so a dialog that is started repeatedly gains one more
            // callback each time.
            behavior.addBottomSheetCallback(AIMusicMoreSheetCallback(this))
        }
    }


}
