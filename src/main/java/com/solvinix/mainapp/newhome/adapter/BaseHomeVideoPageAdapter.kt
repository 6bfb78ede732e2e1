/*
 * Feeds a RecyclerView three kinds of row: a header at position 0, one video row per item, and a
 * load-more footer as the last row, so a video row's position is its item index plus one.
 * Subclasses only pass in the header layout. Items are replaced with setItems or extended with
 * appendItems, the footer row changes through setFooterState, and setHeaderData rebinds row 0.
 * Under a StaggeredGridLayoutManager the header and footer span every column, video images are
 * sized from half the screen width, and SpacingItemDecoration adds gaps only around video rows.
 */
package com.solvinix.mainapp.newhome.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.aivideo.data.AIVideoNorItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_ai_video_nor_list.*
import kotlinx.android.synthetic.main.item_load_more_footer.*

abstract class BaseHomeVideoPageAdapter(
    @LayoutRes private val headerLayoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnHeaderClickListener {
        fun onHeaderClick(view: View, data: HomeDataNew)
    }

    // Stays null until setHeaderData is called; while null, binding row 0 does nothing.
    private var headerData: HomeDataNew? = null
    private var headerClickListener: OnHeaderClickListener? = null

    interface OnVideoItemClickListener {
        fun onVideoItemClick(position: Int, data: AIVideoNorItemData)
    }

    private var videoItemClickListener: OnVideoItemClickListener? = null

    // Only the video rows; the header and footer are not stored here.
    private val items = mutableListOf<AIVideoNorItemData>()

    fun setItems(newItems: List<AIVideoNorItemData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * 增量追加数据（不清空已有列表），用于加载更多场景
     */
    fun appendItems(newItems: List<AIVideoNorItemData>) {
        // The new rows start after the header. For example, 10 items fill positions 1..10, so 3
        // appended items go in at 11..13 and the footer moves from 11 to 14.
        val startPosition = items.size + 1
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    /**
     * 设置视频项点击事件监听器
     */
    fun setVideoItemClickListener(listener: OnVideoItemClickListener?) {
        videoItemClickListener = listener
    }

    /** 获取当前视频项点击监听器 */
    fun getVideoItemClickListener(): OnVideoItemClickListener? {
        return videoItemClickListener
    }

    fun setHeaderData(data: HomeDataNew) {
        headerData = data
        // 更新头部
        notifyItemChanged(0)
    }

    fun setHeaderClickListener(listener: OnHeaderClickListener?) {
        headerClickListener = listener
    }

    // Video items plus one header and one footer; an empty list still gives 2 rows.
    override fun getItemCount(): Int = items.size + 1 + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The last position is checked after 0, so with no items position 0 is the header and
            // position 1 is the footer.
            0 -> 0
            itemCount - 1 -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when(viewType) {
            0 -> inflater.inflate(headerLayoutId, parent, false)
            2 -> inflater.inflate(R.layout.item_load_more_footer, parent, false)
            else -> inflater.inflate(R.layout.adapter_ai_video_nor_list, parent, false)
        }
        val holder = ContainerViewHolder(view)
        // Only video rows get a click handler, and it works out the item index when the click
        // happens. This keeps the index right after rows are inserted, and the range check skips
        // rows removed in the meantime.
        if (viewType == 1) {
            holder.ivVideoNorItemImg.onClick {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val index = position - 1
                    if (index in 0 until items.size) {
                        videoItemClickListener?.onVideoItemClick(index, items[index])
                    }
                }
            }
        }
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Every holder comes from onCreateViewHolder, so the cast to ContainerViewHolder holds.
        val viewHolder = holder as ContainerViewHolder
        super.onViewAttachedToWindow(viewHolder)
        val lp = viewHolder.itemView.layoutParams
        // Full span only applies under a staggered grid; other layout managers leave the params
        // unchanged.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            when (getItemViewType(viewHolder.adapterPosition)) {
                0 -> lp.isFullSpan = true  // Header全宽
                2 -> lp.isFullSpan = true  // Footer全宽
            }
        }
    }

    // Column width in pixels: half the screen minus 9dp. For example, on a 1080px screen where 9dp
    // is 27px, this gives 540 - 27 = 513.
    private val itemWidth = ScreenUtils.getScreenWidth() / 2 - AndroidUiUtils.dp2px(9)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        when (getItemViewType(position)) {
            0 -> {
                // 绑定头部数据
                headerData?.let { data ->
                    headerClickListener?.onHeaderClick(viewHolder.itemView, data)
                }
            }
            1 -> { // 绑定视频数据
                val index = position - 1
                if (index in items.indices) {
                    val videoData = items[index]
                    try {
                        viewHolder.ivVideoNorItemImg.apply {
                            layoutParams = layoutParams.apply {
                                // A valid image takes its height from whRate times the width,
                                // truncated. With a width of 513 and a whRate of 1.5 that is
                                // 769px; otherwise the cell is square.
                                height = if (videoData.isImgValid()) {
                                    (itemWidth * videoData.whRate()).toInt()
                                } else {
                                    itemWidth
                                }
                            }
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            // The decode size uses the height set just above, so the loaded bitmap
                            // matches the cell.
                            val displayConfig = DisplayConfig.create()
                                .setLoadingPlaceholder(R.color.bg_13)
                                .scaleType(1)
                                .setSize(itemWidth, layoutParams.height)
                                .setUseRGB565(true).setThumbnail(0.3f)
                            ImageLoader2.getInstance().display(
                                this,
                                videoData.video.thumbnail,
                                displayConfig
                            )
                        }
                    } catch (e: Exception) {
                        // A failure is logged so one bad item does not stop the list from binding.
                        Logger.e("error: $e")
                    }
                }
            }
            // HIDDEN only hides the row; the footer still counts in getItemCount.
            2 -> when (footerState) { // 绑定加载更多状态
                FooterState.HIDDEN -> viewHolder.itemView.gone()
                FooterState.LOADING -> {
                    viewHolder.itemView.visible()
                    viewHolder.progressLoadMore.visible()
                    viewHolder.tvNoMore.gone()
                }
                FooterState.NO_MORE -> {
                    viewHolder.itemView.visible()
                    viewHolder.progressLoadMore.gone()
                    viewHolder.tvNoMore.visible()
                }
            }
        }
    }

    // Adds horizontal space around video rows only, based on which column a row falls in.
    class SpacingItemDecoration(
        private val spacingDp: Int
    ) : RecyclerView.ItemDecoration() {

        private val edgeSpacing = AndroidUiUtils.dp2px(spacingDp)
        private val columnSpacing = AndroidUiUtils.dp2px(1)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Does nothing when attached to any other adapter type.
            val adapter = parent.adapter as? BaseHomeVideoPageAdapter ?: return
            // 获取当前位置
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // 只对视频项设置间距
            if (adapter.getItemViewType(position) != 1) return
            // 设置瀑布流间距
            val layoutParams =
                view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
            // The first column gets the edge gap on its left and 1dp on its right; every other
            // column is the mirror image. Top and bottom are left at zero.
            if (layoutParams.spanIndex == 0) {
                outRect.apply {
                    left = edgeSpacing
                    right = columnSpacing
                }
            } else {
                outRect.apply {
                    left = columnSpacing
                    right = edgeSpacing
                }
            }
        }
    }

    // 定义底部加载更多状态
    enum class FooterState {
        HIDDEN,  // 隐藏
        LOADING, // 加载中
        NO_MORE  // 没有更多
    }

    // Starts hidden, so the footer row stays invisible until a state is set.
    private var footerState = FooterState.HIDDEN
    // 更新底部加载状态
    fun setFooterState(state: FooterState) {
        // Repeating the same state is ignored, so the footer is not rebound.
        if (footerState == state) return
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

}
