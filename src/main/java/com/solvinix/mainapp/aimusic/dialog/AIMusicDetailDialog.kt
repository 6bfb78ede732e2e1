/*
 * Shows a full-height bottom sheet with the details of one AI music item taken from the builder:
 * cover, title, tags, creation time, a lyric overlay, like state and count, an embedded player
 * card and an optional parent-music link. The init block sizes and fills the views and restores
 * saved playback progress. onCreate, which runs later when the dialog is first created or shown,
 * wires the close, share, more and like actions to the builder's callbacks, and onStart expands
 * the sheet. The public setters let outside playback code push duration, progress, total time and
 * play state into the player card's cached views. The builder's item is the shared state, changed
 * in place by the like toggle and the loop setting.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.BlurTransformation
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.utils.TimeFormatUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.card.AIMusicDetailMusicPlayerCard
import com.solvinix.mainapp.main.R
import cn.gravity.android.ifNotNullWithData
import cn.gravity.android.AndroidUiUtils
import cn.gravity.android.showMusicMoreDialog

/**
 * The builder supplies the context, the item shown, the view model used for the parent-music
 * lookup, and every callback the actions forward to.
 */
class AIMusicDetailDialog(val builder: AIMusicItemActionCallbacks) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {


    companion object {
        const val DEFAULT_INT = 0
    }

    init {
        setContentView(R.layout.dialog_ai_music_detail)
        val info = builder.item
        val rootMusicDetail = findViewById<ConstraintLayout>(R.id.rootMusicDetail)!!
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        // The sheet fills the screen below the status bar, for example 2400 px screen minus 80 px
        // status bar gives a 2320 px root.
        val height = ScreenUtils.getScreenHeight() - statusBarHeight
        ViewUtils.setHeight(rootMusicDetail, height)
        val isLogin = AppContext.storageManager().stableStorage()
            .getBoolean("show_account_login", false)
        // When the stored login flag is true and the item has a positive user_id, the cover view
        // is made invisible, so it keeps its space; in every other case the cover is loaded
        // blurred, with a BlurTransformation argument of 20.
        if (isLogin && info.user_id > 0) {
            val image = findViewById<ShapeableImageView>(R.id.ivMusicDetailImg)!!
            ViewUtils.invisible(image)
        } else {
            AndroidUiUtils.glideWith(context)
                .load(info.cover_url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(context, 20)))
                .into(findViewById<ShapeableImageView>(R.id.ivMusicDetailImg)!!)
        }
        // The mask's tap toggle is only attached when there is lyric text; with an empty lyric the
        // mask has no tap listener set here.
        if (info.lyric.isNotEmpty()) {
            val maskFirst = findViewById<View>(R.id.maskFirst)!!
            maskFirst.let {
                // A tap flips the black overlay, lyric text and style tags together; when showing
                // them, a real lyric also hides the mask so that later taps reach the lyric view,
                // while the instrumental marker keeps the mask so a second tap hides the overlay
                // again.
                ViewUtils.onClick(it, listener = {
                    if (ViewUtils.isVisible(findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!)) {
                        ViewUtils.gone(findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!)
                        ViewUtils.gone(findViewById<TextView>(R.id.tvMusicDetailLyric)!!)
                        ViewUtils.gone(findViewById<TextView>(R.id.tvMusicDetailStyle)!!)
                    } else {
                        ViewUtils.visible(findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!)
                        ViewUtils.visible(findViewById<TextView>(R.id.tvMusicDetailLyric)!!)
                        ViewUtils.visible(findViewById<TextView>(R.id.tvMusicDetailStyle)!!)
                        if (info.lyric.isNotEmpty() && info.lyric != "[Instrumental]") {
                            ViewUtils.gone(findViewById<View>(R.id.maskFirst)!!)
                        }
                    }
                })
            }
        }
        findViewById<TextView>(R.id.tvMusicDetailLyric)!!.let {
            // Tapping the lyric undoes the overlay and brings the mask back, which restores the
            // mask's toggle as the way to reopen it.
            ViewUtils.onClick(it, listener = {
                ViewUtils.gone(findViewById<ShapeableImageView>(R.id.maskBlackAlpha)!!)
                ViewUtils.gone(findViewById<TextView>(R.id.tvMusicDetailLyric)!!)
                ViewUtils.gone(findViewById<TextView>(R.id.tvMusicDetailStyle)!!)
                ViewUtils.visible(findViewById<View>(R.id.maskFirst)!!)
            })
        }

        findViewById<TextView>(R.id.tvMusicDetailName)!!.setText(info.title)
        // joinToString uses its default comma-and-space separator; a null tags list passes null to
        // setText.
        findViewById<TextView>(R.id.tvMusicDetailStyle)!!.setText(info.tags?.joinToString())
        findViewById<TextView>(R.id.tvMusicDetailMusicVTag)!!.let {
            it.text = info.v_tag
            ViewUtils.visibleOrGone(it, info.v_tag.isNotEmpty())
        }
        findViewById<TextView>(R.id.tvMusicDetailCreateTime)!!
            .setText(TimeFormatUtils.formatTime(info.created_at, ""))
        findViewById<TextView>(R.id.tvMusicDetailLyric)!!.let { lyricView ->
            var content = info.lyric
            // The instrumental flag, the literal instrumental marker or an empty lyric all show
            // the same fixed placeholder text instead.
            if (info.instrumental || info.lyric == "[Instrumental]" || content.isEmpty()) {
                content = "纯音乐/无歌词"
            }
            lyricView.text = content
            // Long presses on the lyric are delegated to LyricCopyListener, which gets this dialog
            // and the item.
            lyricView.setOnLongClickListener(LyricCopyListener(this, info))
        }
        refreshExtendInfo()
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)!!.bindData(builder.item)
        // Saved progress is only applied when its duration is positive; setDuration runs before
        // setProgress because a SeekBar clamps progress to its current max.
        val progressResult = builder.item.curProgressData.ifNotNullWithData {
            if (duration > 0L) {
                this@AIMusicDetailDialog.setDuration(duration)
                this@AIMusicDetailDialog.setTotalTimeText(TimeFormatUtils.toTimeStr(duration))
                this@AIMusicDetailDialog.setProgressText(TimeFormatUtils.toTimeStr(progress))
                this@AIMusicDetailDialog.setProgress(progress)
            }
        }
        // With no saved progress data the player card's play button is set to the not-playing
        // state.
        when (progressResult) {
            is EmptyResult -> findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)!!.updatePlayButtonIcon(false)
            is WithData<*> -> progressResult.data
        }

    }
    override fun onStart() {
        super.onStart()
        // Expanding here makes the sheet open at the full height set in init rather than at its
        // peek height.
        if(behavior != null){
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(DetailDialogBottomSheetCallback(this@AIMusicDetailDialog))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = builder.item
        findViewById<ImageView>(R.id.icMusicDetailClose)!!.let { close ->
            ViewUtils.onClick(close, listener = {
                this.dismiss()
            })
        }
        findViewById<ImageView>(R.id.ivMusicDetailShare)!!.let { share ->
            ViewUtils.onClick(share, listener = {
                builder.itemShareCallback?.invoke(info)
            })
        }
        // The more dialog gets one handler per menu action, and each handler forwards the item to
        // one of the builder's callbacks.
        findViewById<ImageView>(R.id.ivMusicDetailMore)!!.let { more ->
            ViewUtils.onClick(more) {
                context.showMusicMoreDialog(info, false) {
                    this.onPlay = {
                        builder.itemShareCallback?.invoke(info)
                    }
                    this.onDelete = {
                        builder.itemLikeCallback?.invoke(info)
                    }
                    this.onRename = {
                        builder.itemCollectCallback?.invoke(info)
                    }
                    this.onReport = {
                        builder.itemEditCallback?.invoke(info)
                    }
                    this.onShare = {
                        builder.itemUseCallback?.invoke(info)
                    }
                    this.onCollect = {
                        builder.itemClickCallback?.invoke(info)
                    }
                    this.onDismiss = {
                        builder.itemReportCallback?.invoke(info)
                    }
                    this.onAddToList = {
                        builder.itemPlayCallback?.invoke(info)
                    }
                    this.onRepeat = {
                        builder.itemDeleteCallback?.invoke(info)
                    }
                    this.onNext = {
                        builder.itemDownloadCallback
                    }
                    this.onFavorite = {
                        builder.itemDownloadCallback
                    }
                    // The new value is written into the shared item before the callback, so the
                    // callback receives the updated item.
                    this.onLoopChanged = {
                        builder.item.sync_square = it
                        builder.itemRenameCallback?.invoke(builder.item)
                    }
                }
            }
        }
        ViewUtils.visible(findViewById<LinearLayout>(R.id.containerMusicDetailLike)!!)

        updateLikeView(info.is_like)

        // Counts above 1000 are shown as whole thousands by integer division, for example 2500
        // shows "2", while 1000 itself shows "1000".
        val likeStr = if (info.like > 1000) info.like.div(1000).toString() + "" else info.like.toString()
        findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!.setText(likeStr)
        // A tap flips is_like, redraws icon and color, moves the count by one in the matching
        // direction, re-formats it with the same thousands rule and then hands the changed item to
        // a builder callback.
        findViewById<LinearLayout>(R.id.containerMusicDetailLike)?.let { like ->
            ViewUtils.onClick(like, listener = {
                info.is_like = !info.is_like
                updateLikeView(info.is_like)
                info.like = if (info.is_like) info.like + 1 else info.like - 1
                val likeStr = if (info.like > 1000) info.like.div(1000).toString() + "" else info.like.toString()
                findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!.setText(likeStr)
                builder.itemDownloadCallback?.invoke(info)
            })
        }
    }

    /**
     * Liked state uses the app's main-color icon and text; unliked uses the white icon and white
     * text.
     */
    private fun updateLikeView(like: Boolean) {
        findViewById<ImageView>(R.id.ivMusicDetailLike)!!.setImageResource(
            if (like) R.drawable.icon_music_like_app_main_big
            else R.drawable.icon_music_un_like_white_big
        )
        findViewById<TextView>(R.id.tvMusicDetailLikeNum)!!.setTextColor(
            AndroidUiUtils.getColorCompat(
                context, if (like) R.color.app_main else R.color.white
            )
        )

    }

    private fun refreshExtendInfo() {
        val info = builder.item
        val viewModel = builder.viewModel
        // Nothing here is shown unless the item asks for extended info; the part label is visible
        // only when non-empty.
        if(info.isShowExtendInfo){
            findViewById<TextView>(R.id.tvMusicDetailPartLabel)!!.let {
                it.setText(info.part_label)
                ViewUtils.visibleOrGone(it, info.part_label.isNotEmpty())
            }
            if(info.part_label.isNotEmpty()){
                // The parent list is requested by music_id and the views are filled in its
                // callback, only when the list has at least one entry.
                viewModel.listMusicParent(info.music_id) { listData ->
                    if (listData.items.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.containerBaseMusic)?.let {
                            ViewUtils.visible(it)
                        }
                        // For create_type 3 the parent-music title text is cleared.
                        if (info.create_type == 3) {
                            findViewById<TextView>(R.id.tvParentMusic)!!.setText("")
                        }
                        findViewById<TextView>(R.id.tvParentMusicNum)?.let {
                            it.setText(listData.items.size.toString() + "")
                        }
                        // Tapping the parent container passes the whole fetched list to the list
                        // action callback and then closes this dialog.
                        findViewById<LinearLayout>(R.id.containerBaseMusic)?.let { createBase ->
                            ViewUtils.onClick(createBase, listener = {
                                builder.listActionCallback?.invoke(listData)
                                dismiss()
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets callers check whether an id matches the music_id of the item this dialog shows.
     */
    fun isCurrentMusic(musicId: String): Boolean {
        return musicId == builder.item.music_id
    }

    fun isTotalTimeShown(): Boolean {
        // Returns false when the card or its total-time view cannot be found.
        return findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)
            ?.findCachedView<TextView>(R.id.tvMusicTotalTime)?.let { ViewUtils.isVisible(it) } ?: false
    }

    fun setProgress(progress: Long) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let {
            var value = progress
            // Values below 1 are raised to 1, so a progress of 0 sets the SeekBar to 1.
            if (progress < 1) {
                value = 1
            }
            it.findCachedView<SeekBar>(R.id.seekBarMusic)?.setProgress(value.toInt())
        }
    }

    fun setProgressText(time: String) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let {
            it.findCachedView<TextView>(R.id.tvMusicProgressTime)?.setText(time)
        }
    }

    fun setDuration(duration: Long) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let {
            // The SeekBar range is the duration cast to Int, in the same units as the values later
            // passed to setProgress.
            it.findCachedView<SeekBar>(R.id.seekBarMusic)?.max = duration.toInt()
        }

    }

    fun setTotalTimeText(time: String) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let {
            // Showing the total time swaps it in place of the progress-time view and makes the
            // SeekBar visible.
            it.findCachedView<TextView>(R.id.tvMusicTotalTime)?.setText(time)
            it.findCachedView<TextView>(R.id.tvMusicTotalTime)?.let { view -> ViewUtils.visible(view) }
            it.findCachedView<TextView>(R.id.tvMusicProgressTime)?.let { view -> ViewUtils.gone(view) }
            it.findCachedView<SeekBar>(R.id.seekBarMusic)?.let { view -> ViewUtils.visible(view) }
            // lazily create the shared player instance
            if (AudioPlayer.instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a player.
                synchronized(AudioPlayer::class.java) {
                    if (AudioPlayer.instance == null) {
                        AudioPlayer.instance = AudioPlayer()
                    }
                }
            }
            // The play button switches to the playing icon only when the shared player reports it
            // is initialised; otherwise the icon is left unchanged.
            if (AudioPlayer.instance!!.isInit) {
                it.updatePlayButtonIcon(true)
            }
            // The replay button is made visible whenever a total time is set; the !! throws if the
            // card has no such view.
            ViewUtils.visible(it.findCachedView<ImageView>(R.id.ivMusicRePlay)!!)
        }
    }

    /**
     * Lets outside playback code switch the card's play button between its playing and paused
     * icons.
     */
    fun setPlaying(isPlay: Boolean) {
        findViewById<AIMusicDetailMusicPlayerCard>(R.id.cardMusicDetail)?.let {
            it.updatePlayButtonIcon(isPlay)
        }
    }
}
