/*
 * Binds AI video items into grid rows. Each row shows a thumbnail whose height comes from the
 * screen width and the item's width-to-height rate, starts preloading the item's video, and
 * forwards taps to one registered listener. A click reads the listener only when it fires, so the
 * listener can be set at any time.
 */
package com.solvinix.mainapp.aivideo.presentation.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import base.log.Logger
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.app.base.player.catch_.VideoPreloadManager
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.aivideo.data.AIVideoNorItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_ai_video_nor_list.*
import javax.inject.Inject
import cn.gravity.android.AndroidUiUtils

class AIVideoNorListAdapter @Inject constructor(host: Fragment)
    : BaseListAdapter<Any>(host.requireContext()) {

    /**
     * This stays null until setOnItemClickListener is called, and taps before then do nothing.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Each item is half the screen width minus AndroidUiUtils.dp2px(6).
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 2 - AndroidUiUtils.dp2px(6)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ai_video_nor_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.tag = position
        // The cast sits before the try, so only the steps after it reach the logging handler
        // below.
        val data = getItem(position) as AIVideoNorItemData
        try {

            // When the thumbnail string is empty, the video URL is used as the image source.
            val imgUrl = data.video.thumbnail.ifEmpty {
                data.video.url
            }
            ImageLoader2.instance.load(viewHolder.itemView.findViewById<ImageView>(R.id.ivVideoNorItemImg), imgUrl)

            // 图片大小设置
            val def = itemWidth / 18 * 10 // 默认宽高比为 18:10
            // Integer division runs before the multiply. With itemWidth 534 the default height is
            // 534 / 18 = 29, times 10 = 290, not 296. A valid image instead gets itemWidth times
            // whRate, truncated to Int.
            viewHolder.itemView.findViewById<ImageView>(R.id.ivVideoNorItemImg).apply {
                val layParams = layoutParams
                layParams.height = if (data.isImgValid()) {
                    (itemWidth * data.whRate()).toInt()
                } else def
                // CENTER does not scale the bitmap, so the set height crops or pads the image
                // rather than stretching it.
                scaleType = ImageView.ScaleType.CENTER
                layoutParams = layParams
            }

            // 预加载视频
            if (VideoPreloadManager.instance == null) {
                // Double-checked locking on the class creates the shared preload manager once even
                // if binds race. The outer check skips the lock once the manager exists.
                synchronized(VideoPreloadManager::class.java) {
                    if (VideoPreloadManager.instance == null) {
                        VideoPreloadManager.instance = VideoPreloadManager()
                    }
                }
            }
            // This runs on every bind, so scrolling back to a row requests the same URL again.
            VideoPreloadManager.instance?.preload(data.video.url, 0)

            // 监听
            viewHolder.containerVideoNorItemContent?.onClick {
                listener?.onItemClick(data)
            }
        } catch (e: Exception) {
            // A failure after the cast is only logged, so the row can be left partly bound.
            Logger.log("error: $e")
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: AIVideoNorItemData)
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        listener = onClick
    }
}
