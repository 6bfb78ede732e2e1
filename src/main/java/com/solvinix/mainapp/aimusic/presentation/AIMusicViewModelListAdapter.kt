/*
 * Binds AI music items into a RecyclerView list, inflating one row layout and choosing between two
 * renderings by the current tab tag. The mine tab shows creation state: a loading animation, a
 * failure image and reason, split tags and rolling wait tips. Any other tag shows like counts and
 * always-visible controls. onBindViewHolder is the single entry point: it calls the three bind
 * helpers, then wires click handlers that pass the bound item to the ItemActionListener. Because
 * the tag is read at bind time, setCurTag must be called before items are bound. Each bind also
 * ensures a shared VideoPreloadManager exists and asks it to preload the item's audio URL.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.DanMuTextView
import app.log.Logger
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_FAIL
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_ING
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_SUC
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_TYPE_SPLIT

/**
 * The list is typed Any, but every item is cast to AIMusicItemData in onBindViewHolder, so only
 * that type may be submitted.
 */
class AIMusicViewModelListAdapter(context: Context) :
    BaseListAdapter<Any>(context) {

    /**
     * Every row click handler reads this through a safe call, so clicks before a listener is set
     * do nothing.
     */
    internal var listener: ItemActionListener? = null

    /**
     * Starts empty, so until setCurTag passes the mine tab key, every row takes the non-mine
     * rendering branch.
     */
    private var curTag: String = ""

    /**
     * The two bar GIFs are loaded only while a mine-tab item is still being created; otherwise the
     * whole loading container is hidden, so a recycled row never keeps a stale animation visible.
     */
    private fun bindLoadingGif(holder: ContainerViewHolder, data: AIMusicItemData) {
        if (curTag == AIMusicTabKeys.mineTab && data.status == AI_MUSIC_CREATE_STATUS_ING) {
            holder.findViewById<ConstraintLayout>(R.id.containerMusicItemLoadingContent).show()
            AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_bar1)
                .into(holder.findViewById<ImageView>(R.id.ivMusicItemLoadingGif1))
            AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_bar2)
                .into(holder.findViewById<ImageView>(R.id.ivMusicItemLoadingGif2))
        } else {
            holder.findViewById<ConstraintLayout>(R.id.containerMusicItemLoadingContent).hide()
        }
    }

    /**
     * Failures while building the tips are logged and swallowed, so the rest of the row still
     * binds.
     */
    private fun bindDanMuTip(holder: ContainerViewHolder, data: AIMusicItemData) {
        try {
            // The tips appear only when the item is in progress, has tips, is not waiting and is
            // not sped up. That makes them exclusive with the waiting and speed views set in
            // bindSpeedInfo, which need waiting to be true.
            if (data.status == AI_MUSIC_CREATE_STATUS_ING && data.bottomWaitTipList.isNotEmpty() && data.waiting == false && data.speed != true) {
                holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).show()
                // The flipper is filled and started only while it has no children. A later bind
                // reuses whatever views it already holds rather than rebuilding them from this
                // item's list.
                if (holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).childCount == 0) {
                    holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).removeAllViews()
                    data.bottomWaitTipList.forEach {
                        val view = DanMuTextView(context)
                        view.setTip(it)
                        holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).addView(view)
                    }
                    holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).startFlipping()
                }
            } else {
                holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).hide()
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Always called after the tab-specific branch, so these views follow the same rules on both
     * tabs.
     */
    private fun bindSpeedInfo(holder: ContainerViewHolder, data: AIMusicItemData) {
        // Example: waiting true, showSpeed true and status in progress shows all three views; if
        // any of the three is false, all are hidden.
        val showSpeed = data.waiting && data.showSpeed && data.status == AI_MUSIC_CREATE_STATUS_ING
        holder.findViewById<TextView>(R.id.tvMusicWaiting).setVisible(showSpeed)
        holder.findViewById<TextView>(R.id.tvMusicSpeedTip).setVisible(showSpeed)
        holder.findViewById<TextView>(R.id.tvMusicSpeed).setVisible(showSpeed)
        holder.findViewById<TextView>(R.id.tvMusicSpeed).setOnClick {
            listener?.onSpeedClick(data)
        }
        // The sped-up label depends only on speed and status, not on waiting.
        holder.findViewById<TextView>(R.id.tvMusicSpeeding).setVisible(data.speed == true && data.status == AI_MUSIC_CREATE_STATUS_ING)
    }

    /**
     * Order matters here: bindLoadingGif runs first, and the tab branch then sets visibility on
     * views that the shared code below reuses. Exceptions after the cast are logged rather than
     * thrown.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContainerViewHolder
        // The row's tag holds the bound position, and every click lambda below captures the
        // position current at bind time.
        holder.itemView.tag = position
        // This cast sits outside the try, so a non-AIMusicItemData item is not caught by the
        // logger.
        val data = getItem(position) as AIMusicItemData
        try {
            // 加载动画
            bindLoadingGif(holder, data)
            holder.findViewById<TextView>(R.id.tvMusicItemName).text = data.title
            holder.findViewById<TextView>(R.id.tvMusicStyle).text = data.tags?.joinToString()
            holder.findViewById<TextView>(R.id.tvMusicItemVTag).text = data.v_tag
            holder.findViewById<TextView>(R.id.tvMusicItemVTag).setVisible(data.v_tag.isNotEmpty())
            // Integer division truncates: 1500 plays shows "1k" and 2999 shows "2k", while exactly
            // 1000 is not above the limit and shows "1000".
            holder.findViewById<TextView>(R.id.tvMusicItemPlayNum).text =
                if (data.play > 1000) (data.play / 1000).toString() + "k" else data.play.toString()
            // The more button forwards to onItemLongClick, passing the row content view as the
            // anchor.
            holder.findViewById<LinearLayout>(R.id.containerMusicMore).setOnClick {
                listener?.onItemLongClick(position, data, holder.findViewById<ConstraintLayout>(R.id.containerMusicItemContent))
            }
            // Mine tab: the name, tags, play count and more button all depend on creation status,
            // and the like container is always hidden.
            if (curTag == AIMusicTabKeys.mineTab) {
                holder.findViewById<TextView>(R.id.tvMusicItemName).setVisible(data.status == AI_MUSIC_CREATE_STATUS_SUC)
                // The version tag and the split icon exclude each other: a successful split item
                // shows only the icon, and any other successful item shows the tag if it is
                // non-empty.
                holder.findViewById<TextView>(R.id.tvMusicItemVTag).setVisible(data.status == AI_MUSIC_CREATE_STATUS_SUC && data.v_tag.isNotEmpty() && data.create_type != AI_MUSIC_CREATE_TYPE_SPLIT)
                holder.findViewById<ImageView>(R.id.tvMusicItemSplitTag).setVisible(data.status == AI_MUSIC_CREATE_STATUS_SUC && data.create_type == AI_MUSIC_CREATE_TYPE_SPLIT)
                data.apply {
                    if (create_type == AI_MUSIC_CREATE_TYPE_SPLIT) {
                        // && binds tighter than ||, so the voice icon is used either when the item
                        // is not instrumental, has lyrics and its title lacks "Instrumental", or
                        // whenever the title contains "Vocals". A title such as "Song Vocals" gets
                        // the voice icon even if instrumental is true.
                        if (!instrumental && lyric.isNotEmpty() && !title.contains("Instrumental") || title.contains("Vocals")) {
                            holder.findViewById<ImageView>(R.id.tvMusicItemSplitTag).setImageResource(R.drawable.icon_music_split_voice)
                        } else {
                            holder.findViewById<ImageView>(R.id.tvMusicItemSplitTag).setImageResource(R.drawable.icon_music_split_bg_music)
                        }
                    }
                }
                // The more button is shown only for finished results, whether successful or
                // failed; it stays hidden while creation is in progress.
                holder.findViewById<LinearLayout>(R.id.containerMusicMore).setVisible(data.status == AI_MUSIC_CREATE_STATUS_SUC || data.status == AI_MUSIC_CREATE_STATUS_FAIL)
                holder.findViewById<TextView>(R.id.tvMusicItemPlayNum).setVisible(data.status == AI_MUSIC_CREATE_STATUS_SUC)
                holder.findViewById<LinearLayout>(R.id.containerMusicLike).hide()
                // When this stored flag is true, the default image wins over every status and the
                // failure reason text is not rewritten, though the reason view's visibility below
                // still follows the status.
                if (AppContext.di().stableStorage().getBoolean("show_account_login", false)) {
                    holder.findViewById<ShapeableImageView>(R.id.ivMusicItemImg).setImageResource(R.drawable.icon_music_default_img)
                } else if (data.status == AI_MUSIC_CREATE_STATUS_FAIL) {
                    holder.findViewById<ShapeableImageView>(R.id.ivMusicItemImg).setImageResource(R.drawable.icon_music_fail_img)
                    holder.findViewById<TextView>(R.id.tvMusicFailReason).text =
                        data.failure_reason.ifEmpty { "生成失败" }
                } else {
                    ImageLoader2.instance().load(
                        holder.findViewById<ShapeableImageView>(R.id.ivMusicItemImg),
                        data.cover_url,
                        AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                    )
                }
                holder.findViewById<TextView>(R.id.tvMusicFailReason).setVisible(data.status == AI_MUSIC_CREATE_STATUS_FAIL)
                holder.findViewById<TextView>(R.id.tvMusicStyle).setVisible(data.status != AI_MUSIC_CREATE_STATUS_FAIL)
                // Only failed items get the listener that takes the holder, adapter, item and
                // position; all other mine-tab rows get the shared PRIMARY consumer.
                if (data.status == AI_MUSIC_CREATE_STATUS_FAIL) {
                    holder.findViewById<ConstraintLayout>(R.id.containerMusicItemContent)
                        .setOnLongClickListener(MusicItemLongClickListener(holder, this, holder, data, position))
                } else {
                    (holder.findViewById<ConstraintLayout>(R.id.containerMusicItemContent) as View)
                        .setOnLongClickListener(LongPressConsumer.PRIMARY)
                }
                holder.findViewById<TextView>(R.id.tvMusicItemPartLabel).setVisible(data.part_label.isNotEmpty() && data.status == AI_MUSIC_CREATE_STATUS_SUC)
                holder.findViewById<TextView>(R.id.tvMusicItemPartLabel).text = data.part_label
                bindDanMuTip(holder, data)
            } else {
                (holder.findViewById<ConstraintLayout>(R.id.containerMusicItemContent) as View)
                    .setOnLongClickListener(LongPressConsumer.SECONDARY)
                // Non-mine tab: the cover always loads, and the extend container, part label and
                // tips are hidden while the like and more controls are shown.
                ImageLoader2.instance().load(
                    holder.findViewById<ShapeableImageView>(R.id.ivMusicItemImg),
                    data.cover_url,
                    AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                )
                holder.findViewById<TextView>(R.id.tvMusicItemPartLabel).hide()
                holder.findViewById<FrameLayout>(R.id.containerMusicItemExtend).hide()
                holder.findViewById<LinearLayout>(R.id.containerMusicMore).show()
                holder.findViewById<LinearLayout>(R.id.containerMusicLike).show()
                holder.findViewById<TextView>(R.id.tvMusicItemLikeNum).show()
                holder.findViewById<TextView>(R.id.tvMusicItemName).show()
                holder.findViewById<TextView>(R.id.tvMusicItemLikeNum).text = data.like.toString()
                // Like counts use the same truncation as play counts, so 1999 likes shows "1k".
                holder.findViewById<TextView>(R.id.tvMusicItemLikeNum).text =
                    if (data.like > 1000) (data.like / 1000).toString() + "k" else data.like.toString()
                holder.findViewById<TextView>(R.id.tvMusicItemLikeNum).setTextColor(
                    AndroidUiUtils.getColor(
                        holder,
                        if (data.is_like) R.color.app_main
                        else R.color.font_f28
                    )
                )
                holder.findViewById<ImageView>(R.id.ivMusicItemLike).setImageResource(
                    if (data.is_like) R.drawable.icon_music_like_main
                    else R.drawable.icon_music_un_like_gray
                )
                holder.findViewById<ViewFlipper>(R.id.danMuTipViewMusicItem).hide()
            }
            // 加速
            bindSpeedInfo(holder, data)
            // 播放
            holder.findViewById<TextView>(R.id.tvMusicItemPlayNum).setOnClick {
                // The flag is set on the item before onPlay, so the listener sees autoPlay as
                // true.
                data.autoPlay = true
                listener?.onPlay(data)
            }
            // 点赞
            holder.findViewById<LinearLayout>(R.id.containerMusicLike).setOnClick {
                listener?.onLikeClick(isLike = data.is_like.not(), data = data)
            }
            // 分享
            holder.findViewById<ImageView>(R.id.ivMusicItemShare).setOnClick {
                listener?.onShareClick(data)
            }
            holder.findViewById<ConstraintLayout>(R.id.containerMusicItemContent).setOnClick {
                // In-progress and failed items swallow row clicks; only other statuses reach
                // onItemClick.
                if (data.status == AI_MUSIC_CREATE_STATUS_ING || data.status == AI_MUSIC_CREATE_STATUS_FAIL) {
                    // 加载中或生成失败 不允许点击
                    return@setOnClick
                }
                listener?.onItemClick(position, data)
            }
            holder.findViewById<FrameLayout>(R.id.containerMusicItemExtend).setOnClick {
                listener?.onExtendClick(data)
            }
            // 预加载
            if (VideoPreloadManager.getInstance() == null) {
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.getInstance() == null) {
                        VideoPreloadManager.setInstance(VideoPreloadManager())
                    }
                }
            }
            // Runs on every bind, including rebinds of the same item.
            VideoPreloadManager.getInstance()?.preload(data.mp3_url, 1)
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }

    /**
     * Every row uses the same layout, and viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ai_music_list, parent, false)
        return ContainerViewHolder(view)
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    fun setItemActionListener(onClick: ItemActionListener) {
        listener = onClick
    }

    /**
     * Existing rows keep their old rendering until they are bound again after this call.
     */
    fun setCurTag(curTag: String) {
        this.curTag = curTag
    }

    /**
     * All item callbacks receive the bound AIMusicItemData; the position-taking ones receive the
     * position captured when the row was bound.
     */
    interface ItemActionListener {
        fun onItemClick(position: Int, data: AIMusicItemData)
        fun onPlay(data: AIMusicItemData)
        fun onSpeedClick(data: AIMusicItemData)
        fun onExtendClick(data: AIMusicItemData)
        fun onLikeClick(isLike: Boolean, data: AIMusicItemData)
        fun onShareClick(data: AIMusicItemData)
        fun onItemLongClick(position: Int, data: AIMusicItemData, view: View)
        fun onItemMoreClick(position: Int, data: AIMusicItemData)
    }

}
