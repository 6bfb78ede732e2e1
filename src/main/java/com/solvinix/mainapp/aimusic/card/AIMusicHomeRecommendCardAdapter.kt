/*
 * Binds each AIMusicItemData to an inflated adapter_card_music_home row, filling in the cover,
 * title, tags, tag label, play and like counts, and the like state. Each bind also attaches new
 * click handlers for the card, the like area and the play count, and each handler is given the
 * item, holder, adapter and position. The bound item's mp3_url is then passed to a shared
 * VideoPreloadManager, which is created on first use.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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

class AIMusicHomeRecommendCardAdapter(
    context: Context,
    internal val listener: AIMusicCardListener?
) : BaseListAdapter<AIMusicItemData>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_card_music_home, parent, false)
        return ContainerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ContainerViewHolder
        // The row stores its current position in its tag, which is rewritten on every bind because
        // rows are recycled.
        mHolder.itemView.tag = position
        val musicItem = getItem(position)
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (musicItem != null) {
            ImageLoader2.getInstance().display(
                mHolder.findViewById<ShapeableImageView>(R.id.ivMusicCard),
                musicItem.cover_url
            )
            mHolder.findViewById<TextView>(R.id.ivMusicCardMusicName).text = musicItem.title
            mHolder.findViewById<TextView>(R.id.tvMusicCardStyle).text =
                musicItem.tags?.joinToString()
            mHolder.findViewById<TextView>(R.id.tvMusicCardMusicVTag).text = musicItem.v_tag
            // The tag label is hidden when v_tag is empty, so an empty label takes no space.
            ViewUtils.visibleOrGone(
                mHolder.findViewById<TextView>(R.id.tvMusicCardMusicVTag),
                musicItem.v_tag.length > 0
            )
            // The start divider shows only on the first row.
            ViewUtils.visibleOrGone(mHolder.findViewById<View>(R.id.lineMusicHomeStart), position == 0)
            // Counts above 1000 are divided by 1000 and get a k suffix; exactly 1000 is shown as
            // 1000 because the test is strictly greater.
            mHolder.findViewById<TextView>(R.id.tvMusicCardItemPlayNum).text =
                if (musicItem.play > 1000) (musicItem.play / 1000).toString() + "k" else musicItem.play.toString()
            mHolder.findViewById<TextView>(R.id.tvMusicCardItemLikeNum).text =
                if (musicItem.like > 1000) (musicItem.like / 1000).toString() + "k" else musicItem.like.toString()
            // The like count color and the like icon both follow is_like, and both are set on
            // every bind so a recycled row's old state is overwritten.
            mHolder.findViewById<TextView>(R.id.tvMusicCardItemLikeNum).setTextColor(
                AndroidUiUtils.getColor(
                    mHolder, if (musicItem.is_like) R.color.app_main else R.color.white
                )
            )
            mHolder.findViewById<ImageView>(R.id.ivMusicCardItemLike).setImageResource(
                if (musicItem.is_like) R.drawable.icon_music_like_main else R.drawable.icon_music_un_like_white
            )
            // 卡片点击
            ViewUtils.setOnClick(
                mHolder.itemView,
                RecommendCardItemClick(musicItem, mHolder, this, position)
            )
            // 点赞点击
            ViewUtils.setOnClick(
                mHolder.findViewById<LinearLayout>(R.id.containerMusicCardLike),
                RecommendCardLikeClick(musicItem, mHolder, this, position)
            )

            // 听歌点击
            ViewUtils.setOnClick(
                mHolder.findViewById<TextView>(R.id.tvMusicCardItemPlayNum),
                RecommendCardPlayNumClick(musicItem, mHolder, this, position)
            )
            // 缓存预下载任务
            if (VideoPreloadManager.instance == null) {
                // Double-checked creation: the second null test inside the class lock stops two
                // threads from each creating a manager.
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            val videoProxyCacheManager = VideoPreloadManager.instance

            // Preload is requested on every bind, so scrolling back to a row asks again for the
            // same mp3_url.
            videoProxyCacheManager?.preload(
                musicItem.mp3_url, 1
            )
        }
    }

}
