/*
 * Binds AIMusicItemData rows into hot-music cards: cover image, title, comma-joined tags, an
 * optional v_tag label, play and like counts, and the like state shown by text colour and icon.
 * Counts above 1000 are shown in whole thousands with a "k" suffix. Three click handlers (like
 * area, play count, whole row) each receive the item, holder, this adapter and the bound position.
 * Every bind of a non-null item also makes sure a process-wide VideoPreloadManager exists and
 * queues the item's mp3_url with it, so preloading follows the rows being bound while scrolling.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.gravity.android.AndroidUiUtils

import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.player.catch_.VideoPreloadManager
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R

class AIMusicHomeHotCardItemAdapter constructor(
    context: Context,
    val fromModelId: Int,
    val listener: AIMusicHomeHotCallback?,
) : BaseListAdapter<AIMusicItemData>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_card_music_home_hot_item, parent, false
        )
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContainerViewHolder).run {
            holder.itemView.tag = position
            val item = getItem(position)

            // A null item skips all binding, so a recycled row keeps the content and click
            // handlers from its previous binding.
            if (item != null) {
                ImageLoader2.get().load(holder.findViewById<ShapeableImageView>(R.id.ivMusicCardHotItem), item.cover_url)
                val name = holder.findViewById<TextView>(R.id.ivMusicCardHotItemMusicName)
                name.text = item.title
                val style = holder.findViewById<TextView>(R.id.tvMusicCardHotItemStyle)
                // A null tag list sets null text, which the TextView shows as empty; otherwise
                // tags are joined with the default ", " separator.
                style.text = item.tags?.joinToString()
                holder.findViewById<TextView>(R.id.tvMusicCardHotItemMusicVTag).run {
                    text = item.v_tag
                    // The label is hidden when v_tag is empty, so it takes no space on the card.
                    ViewUtils.setVisible(this, item.v_tag.isNotEmpty())
                }
                holder.findViewById<TextView>(R.id.tvMusicCardHotItemPlayNum).run {
                    // The comparison is strict and the division is integer: 1000 stays "1000",
                    // 1500 shows "1k", and 25999 shows "25k".
                    text = if (item.play > 1000) {
                        (item.play / 1000).toString() + "k"
                    } else {
                        item.play.toString()
                    }
                }
                holder.findViewById<TextView>(R.id.tvMusicCardHotItemLikeNum).run {
                    text = if (item.like > 1000) {
                        (item.like / 1000).toString() + "k"
                    } else {
                        item.like.toString()
                    }
                    // Liked items get the app_main colour and the others font_f28, matching the
                    // icon chosen below.
                    setTextColor(AndroidUiUtils.getColor(holder, if (item.is_like) R.color.app_main else R.color.font_f28))
                }
                holder.findViewById<ImageView>(R.id.ivMusicCardHotItemLike).run {
                    setImageResource(if (item.is_like) R.drawable.icon_music_like_main2 else R.drawable.icon_music_un_like_gray)
                }
                // Handlers are rebuilt on every bind and capture this bind's position, not a live
                // adapter position.
                ViewUtils.setOnClick(holder.findViewById<LinearLayout>(R.id.containerMusicCardHotItemLike),
                    HotCardLikeClick(item, holder, this@AIMusicHomeHotCardItemAdapter, position))
                ViewUtils.setOnClick(holder.findViewById<TextView>(R.id.tvMusicCardHotItemPlayNum),
                    HotCardPlayNumClick(item, holder, this@AIMusicHomeHotCardItemAdapter, position))
                ViewUtils.setOnClick(holder.itemView,
                    HotCardItemClick(item, holder, this@AIMusicHomeHotCardItemAdapter, position))
                // Lazily create the shared preload manager before queueing the track
                if (VideoPreloadManager.getInstance() == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        // The second check inside the lock stops two threads that both passed the
                        // first check from each installing a new manager.
                        if (VideoPreloadManager.getInstance() == null) {
                            VideoPreloadManager.setInstance(VideoPreloadManager())
                        }
                    }
                }
                // This runs on every bind, so scrolling a row back into view queues the same URL
                // again.
                VideoPreloadManager.getInstance()?.preload(item.mp3_url, 1)
            }
        }
    }
}
