/*
 * Binds AIVideoItemData records into two-column cards that show a thumbnail, a mask with a loading
 * GIF and rotating tips while a video is being created, a failure panel with a more button, and a
 * speed-up prompt. onBindViewHolder calls the helpers in a fixed order: mask, failure, play,
 * image, preload, then speed. Later helpers overwrite visibility set by earlier ones, so the tip
 * flipper ends up as bindSpeedArea leaves it. Clicks go to the one OnVideoItemClickListener given
 * to setOnItemClickListener. Every bind also queues the item's video in a process-wide
 * VideoPreloadManager, which is created on first use.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.visible
import com.app.base.player.catch_.VideoPreloadManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.DanMuCenterTextView
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_FAIL
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_ING
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_SUC

class AIVideoViewModelListAdapter(
    context: Context
) : BaseListAdapter<AIVideoItemData>(context) {
    /**
     * Stays null until setOnItemClickListener is called; every callback is reached through ?. so
     * taps do nothing before then.
     */
    private var onItemClickListener: OnVideoItemClickListener? = null

    /**
     * Computed once, when the adapter is constructed: half the screen width minus 6dp, e.g. 1080px
     * at density 3 gives 540 - 18 = 522px; all row heights are derived from it.
     */
    private val itemWidth: Int = ScreenUtils.getScreenWidth().div(2) - AndroidUiUtils.dp2px(6)

    /**
     * onMoreClick gets the adapter position captured at bind time and the more icon as a popup
     * anchor; onPlayClick gets the tapped image view.
     */
    interface OnVideoItemClickListener {
        fun onSpeedClick(item: AIVideoItemData)

        fun onPlayClick(item: AIVideoItemData, view: View)

        fun onMoreClick(position: Int, item: AIVideoItemData, anchorView: View)
    }

    /**
     * Only one view type exists, so every row inflates the same layout, unattached because
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.adapter_ai_video_list, parent, false)

        return ContainerViewHolder(view)
    }

    /**
     * The failure panel and more icon appear only for FAIL status, but the reason text shows
     * whenever it is non-empty, whatever the status.
     */
    private fun bindFailView(
        holder: ContainerViewHolder,
        item: AIVideoItemData,
        position: Int,
    ) {
        holder.itemView.findViewById<ImageView>(R.id.ivVideoFailMore).setVisible(item.status == AI_VIDEO_CREATE_STATUS_FAIL)
        holder.itemView.findViewById<TextView>(R.id.tvVideoItemFail).setVisible(item.failure_reason.isNotEmpty())
        holder.itemView.findViewById<TextView>(R.id.tvVideoItemFail).text = item.failure_reason
        holder.itemView.findViewById<ConstraintLayout>(R.id.containerVideoItemMaskContent).setVisible(item.status != AI_VIDEO_CREATE_STATUS_SUC)
        holder.itemView.findViewById<ConstraintLayout>(R.id.containerVideoItemFail).setVisible(item.status == AI_VIDEO_CREATE_STATUS_FAIL)
        // The click handler is set again on every bind so it captures this row's current item and
        // position.
        holder.itemView.findViewById<ImageView>(R.id.ivVideoFailMore).setClick {
            onItemClickListener?.onMoreClick(position, item, holder.itemView.findViewById<ImageView>(R.id.ivVideoFailMore))
        }

        // The tip flipper is hidden only on failure; for other statuses it keeps what bindMaskArea
        // set.
        if (item.status == AI_VIDEO_CREATE_STATUS_FAIL) {
            holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).hide()
        }
    }

    /**
     * The mask height follows the item's scale when isScaleValid holds, otherwise a 18:10 default.
     */
    private fun bindMaskArea(holder: ContainerViewHolder, item: AIVideoItemData) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.containerVideoItemMaskContent).setVisible(item.status != AI_VIDEO_CREATE_STATUS_SUC)

        // Divides before multiplying, so the result is rounded down to a multiple of 10: 520 / 18
        // = 28, times 10 = 280, not 288.
        val defaultHeight = itemWidth.div(18) * 10
        holder.itemView.findViewById<ConstraintLayout>(R.id.containerVideoItemMaskContent).layoutParams.also {
            it.height = if (item.isScaleValid()) {
                (itemWidth * item.whScaleRate()).toInt()
            } else {
                defaultHeight
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.containerVideoItemMaskContent).layoutParams = it
        }

        // The GIF is loaded only for in-progress items; other rows just hide the view.
        if (item.status == AI_VIDEO_CREATE_STATUS_ING) {
            holder.itemView.findViewById<ImageView>(R.id.ivVideoItemLoading).visible()

            AndroidUiUtils
                .glideWith(context)
                .asGif()
                .load(R.drawable.gif_ai_draw_loading)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivVideoItemLoading))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivVideoItemLoading).hide()
        }

        try {
            // Tips show only when no speed-up is shown and speed is exactly false; a null speed
            // also hides them, as does any failure reason.
            if (item.status == AI_VIDEO_CREATE_STATUS_ING && item.bottomWaitTipList.isNotEmpty() && !item.showSpeed && item.speed == false && !item.failure_reason.isNotEmpty()) {
                holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).visible()
                // Tips are added to an empty flipper or when the row's tips differ from this
                // item's, so a recycled row never keeps another item's tips.
                if (holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).childCount == 0 ||
                    holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).tag != item.bottomWaitTipList
                ) {
                    // The tag keeps the list last rendered; != compares with equals, so a list
                    // with the same contents skips the rebuild and flipping goes on.
                    holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).removeAllViews()
                    holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).tag = item.bottomWaitTipList

                    item.bottomWaitTipList.forEach {
                        // Each tip becomes one DanMuCenterTextView; if it has no tvContent child,
                        // a blank view is still added.
                        DanMuCenterTextView(context).also { view ->
                            view.findViewById<TextView>(R.id.tvContent)?.text = it
                            view.findViewById<TextView>(R.id.tvContent)?.setTextColor(AndroidUiUtils.getColorCompat(view, R.color.white))
                            holder
                                .itemView
                                .findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem)
                                .addView(view)
                        }
                    }

                    // Flipping starts only after all tips are added.
                    holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).startFlipping()
                }
            } else {
                // Clearing the children forces a rebuild the next time tips apply, since
                // childCount is then 0, even though the tag is kept.
                holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).removeAllViews()
                holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).hide()
            }
        } catch (e: Exception) {
            // The error is logged here, so onBindViewHolder still goes on to bindFailView and the
            // rest.
            Logger.error("error: $e")
        }
    }

    /**
     * The waiting, speed-tip and speed views show together only when the item is waiting,
     * showSpeed is set and status is in progress; the flipper gets the opposite visibility.
     */
    private fun bindSpeedArea(holder: ContainerViewHolder, item: AIVideoItemData) {
        val showSpeedView = item.waiting && item.showSpeed && item.status == AI_VIDEO_CREATE_STATUS_ING
        holder.itemView.findViewById<TextView>(R.id.tvVideoWaiting).setVisible(showSpeedView)
        holder.itemView.findViewById<TextView>(R.id.tvVideoSpeedTip).setVisible(showSpeedView)
        holder.itemView.findViewById<TextView>(R.id.tvVideoSpeed).setVisible(showSpeedView)
        holder.itemView.findViewById<ViewFlipper>(R.id.loadingWaitTipViewVideoItem).setVisible(!showSpeedView)
        holder.itemView.findViewById<TextView>(R.id.tvVideoSpeed).setClick {
            onItemClickListener?.onSpeedClick(item)
        }
        // The speeding label is independent of showSpeedView: speed must be true and status in
        // progress.
        holder.itemView.findViewById<TextView>(R.id.tvVideoSpeeding).setVisible(item.speed == true && item.status == AI_VIDEO_CREATE_STATUS_ING)
    }

    /**
     * The play icon shows only on success, yet a tap on the image always reaches onPlayClick,
     * whatever the status.
     */
    private fun bindPlayArea(holder: ContainerViewHolder, item: AIVideoItemData) {
        holder.itemView.findViewById<ImageView>(R.id.ivVideoItemPlay).setVisible(item.status == AI_VIDEO_CREATE_STATUS_SUC)
        holder.itemView.findViewById<ShapeableImageView>(R.id.ivVideoItemImg).setClick {
            onItemClickListener?.onPlayClick(item, it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        // The row's tag is overwritten with its position on every bind.
        holder.itemView.tag = position
        val item = getItem(position) as AIVideoItemData

        // One try covers the whole bind: an exception in any step skips the steps after it for
        // this row and is only logged.
        try {
            bindMaskArea(holder, item)
            bindFailView(holder, item, position)
            bindPlayArea(holder, item)

            // With no thumbnail, the video URL itself is handed to the image loader.
            var imgUrl = item.thumbnail_url
            imgUrl = if (imgUrl.isEmpty()) {
                item.video_url
            } else {
                imgUrl
            }

            ImageLoader2.instance().load(holder.itemView.findViewById<ShapeableImageView>(R.id.ivVideoItemImg), imgUrl)
            // Same rounded 18:10 default as the mask, but here the height depends on isImgValid
            // and whRate.
            val defaultHeight = itemWidth.div(18) * 10
            holder.itemView.findViewById<ShapeableImageView>(R.id.ivVideoItemImg).layoutParams.also {
                it.height = if (item.isImgValid()) {
                    (itemWidth * item.whRate()).toInt()
                } else {
                    defaultHeight
                }
                holder.itemView.findViewById<ShapeableImageView>(R.id.ivVideoItemImg).layoutParams = it
            }

            // Lazily create the shared preload manager before queueing the video
            if (VideoPreloadManager.getInstance() == null) {
                // Double-checked creation under the class lock, so concurrent first binds create
                // only one manager.
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.getInstance() == null) {
                        VideoPreloadManager.setInstance(VideoPreloadManager())
                    }
                }
            }
            // Runs on every bind, including rebinding a row already seen.
            VideoPreloadManager.getInstance()?.preload(item.video_url, 0)

            // Called last, so its flipper visibility is the row's final state.
            bindSpeedArea(holder, item)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnItemClickListener(onClick: OnVideoItemClickListener) {
        this.onItemClickListener = onClick
    }
}
