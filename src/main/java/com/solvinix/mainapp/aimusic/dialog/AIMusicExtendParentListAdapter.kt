/*
 * Binds each AIMusicItemData row of the extend-parent list. A bind sets the row's divider, tag,
 * cover, title, style and part label. It also wires a click that reports the current adapter
 * position and the item to a single OnItemClickListener, and asks a shared VideoPreloadManager to
 * preload the item's mp3_url. Any exception during these steps is logged and swallowed.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils
import app.log.Logger

class AIMusicExtendParentListAdapter(context: Context) : BaseListAdapter<AIMusicItemData?>(context) {

    /**
     * Single listener slot; while it is null, row clicks do nothing, and setOnItemClickListener
     * replaces whatever was there.
     */
    internal var clickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_ai_music_extend_parent_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        // The tag records the position at bind time; the click handler below reads
        // absoluteAdapterPosition instead, which stays correct after later inserts or removals.
        viewHolder.itemView.tag = position
        val data = getItem(position) as AIMusicItemData
        try {
            // The divider above the row shows for every row except the first, so it is hidden at
            // position 0 and shown at position 1.
            ViewUtils.setVisible(
                viewHolder.findViewById2<View>(R.id.lineTopMusicExtendParent),
                position > 0
            )
            // The v_tag label is visible only when v_tag is non-empty; its text is set below in
            // either case.
            ViewUtils.setVisible(
                viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentVTag),
                data.v_tag.isNotEmpty()
            )
            val vTagTv = viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentVTag)
            vTagTv.text = data.v_tag

            // When the stored show_account_login flag is true (it defaults to false), items with a
            // user_id above 0 get the fixed default icon and no cover load; every other case loads
            // cover_url with image options built on that same icon.
            if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)) {
                if (data.user_id > 0) {
                    viewHolder.findViewById2<ShapeableImageView>(R.id.ivMusicExtendParentItemImg)
                        .setImageResource(R.drawable.icon_music_default_img)
                } else {
                    ImageLoader2.getInstance().display(
                        viewHolder.findViewById2<ShapeableImageView>(R.id.ivMusicExtendParentItemImg),
                        data.cover_url,
                        AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                    )
                }
            } else {
                ImageLoader2.getInstance().display(
                    viewHolder.findViewById2<ShapeableImageView>(R.id.ivMusicExtendParentItemImg),
                    data.cover_url,
                    AndroidUiUtils.defaultImageOptions(R.drawable.icon_music_default_img)
                )
            }
            viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentItemName).text = data.title
            // Tags are joined with the default ", " separator, so [pop, rock] gives "pop, rock";
            // null tags set null text, which a TextView shows as empty.
            viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentItemStyle).text =
                data.tags?.joinToString()
            ViewUtils.setVisible(
                viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentItemPartLabel),
                data.part_label.isNotEmpty()
            )

            val partLabelTv = viewHolder.findViewById2<TextView>(R.id.tvMusicExtendParentItemPartLabel)
            partLabelTv.text = data.part_label

            // The position is read when the click happens, not when the row is bound; the data
            // object is the one captured at this bind.
            ViewUtils.setOnClick(
                viewHolder.itemView
            ) { v ->
                clickListener?.onItemClick(viewHolder.absoluteAdapterPosition, data)
            }

            // Double-checked lazy creation: if no shared instance exists, one is created and
            // registered while holding a lock on the class object, so two threads cannot both
            // register one.
            var preloadManager = VideoPreloadManager.getInstance()
            if (preloadManager == null) {
                synchronized(VideoPreloadManager::class.java) {
                    preloadManager = VideoPreloadManager.getInstance()
                    if (preloadManager == null) {
                        preloadManager = VideoPreloadManager()
                        VideoPreloadManager.setInstance(preloadManager!!)
                    }
                }
            }
            preloadManager?.preload(data.mp3_url, 1)
        } catch (e: Exception) {
            Logger.error("error: ${e.toString()}")
        }
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        this.clickListener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: AIMusicItemData)
    }
}
