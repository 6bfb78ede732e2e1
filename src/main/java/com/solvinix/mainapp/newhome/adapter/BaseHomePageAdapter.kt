/*
 * Backs a two-column staggered grid: one header at position 0, the drawing items after it, and a
 * footer that always holds the last position, even while it is hidden. Data arrives through
 * replaceItems, appendItems, setHomeData and setFooterState, and each of these notifies only the
 * positions it touches, except the full replace. On every bind the header is handed to
 * headerClickListener, and each draw item gets a height scaled from the column width. Header and
 * footer are made full-span when attached. GridSpacingDecoration reads the same view types so that
 * only draw items are padded.
 */
package com.solvinix.mainapp.newhome.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.gravity.android.AndroidUiUtils
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.show
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.solvinix.mainapp.main.R
import app.log.Logger

/**
 * 瀑布流 Adapter：
 * - 0 = header
 * - [1, size] = 图片列表
 * - size + 1 = footer
 */
abstract class BaseHomePageAdapter(@param:LayoutRes private val layoutRes: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The footer row exists even in the HIDDEN state; it is bound as a hidden view.
     */
    private var footerState: FooterState = FooterState.HIDDEN
    private val items: MutableList<InspirationDrawItemData> = mutableListOf()
    private var homeData: HomeDataNew? = null
    /**
     * Column width in px is half the screen minus 7 dp. For example, a 1080 px screen at 3x
     * density gives 540 - 21 = 519. The value is computed once, when the adapter is constructed.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 2 - AndroidUiUtils.dp2px(7)

    var headerClickListener: HeaderClickListener? = null
    var drawItemClickListener: DrawItemClickListener? = null

    /**
     * New items go into the slot the footer occupied. With 3 items, the range starts at 4 and the
     * footer moves down by newItems.size. An empty list notifies a zero-length range.
     */
    fun appendItems(newItems: List<InspirationDrawItemData>) {
        val startIndex = items.size + 1 // +1 因为 position 0 是 header
        items.addAll(newItems)
        notifyItemRangeInserted(startIndex, newItems.size)
    }

    /**
     * The list size can change by any amount, so everything is rebound, header and footer
     * included.
     */
    fun replaceItems(newItems: List<InspirationDrawItemData>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Never below 2: with no items, position 0 is the header and position 1 is the footer.
     */
    override fun getItemCount(): Int = 1 + items.size + 1 // 1 header + draw items + 1 footer

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0 // header
            // With 3 items, itemCount is 5, so position 4 is the footer and positions 1 to 3 are
            // draw items. Any position outside that range, such as NO_POSITION, falls to the
            // draw-item type.
            itemCount - 1 -> 2 // footer
            else -> 1 // draw item
        }
    }

    /**
     * 设置 footer 状态
     */
    fun setFooterState(state: FooterState) {
        // Skips the rebind when the state is unchanged.
        if (footerState == state) return
        footerState = state
        // footer 始终在最后一个位置
        notifyItemChanged(itemCount - 1)
    }

    /**
     * 设置 header 数据并刷新 header
     */
    fun setHomeData(data: HomeDataNew) {
        homeData = data
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is a ContainerViewHolder, because onCreateViewHolder creates only that
        // type.
        val vh = holder as ContainerViewHolder
        when (getItemViewType(position)) {
            0 -> {
                // header
                val data = homeData ?: return
                // The listener fills the header view on every bind, not on a tap. Nothing happens
                // until setHomeData has supplied data.
                headerClickListener?.onHeaderClick(vh.itemView, data)
            }

            1 -> {
                // draw item
                val idx = position - 1
                // Guards against a position that no longer maps to an item.
                if (idx < 0 || items.size <= idx) return
                val draw = items[idx]
                try {
                    val ivImage = vh.itemView.findViewById<ShapeableImageView>(R.id.ivImage)
                    val layoutParams: ViewGroup.LayoutParams = ivImage.layoutParams
                    val widthPx = itemWidth
                    // The height follows whRate only when isImgValid is true; otherwise the cell
                    // is square. For example, width 519 with whRate 1.5 gives 778.
                    val height =
                        if (draw.isImgValid()) (widthPx * draw.whRate()).toInt() else widthPx
                    layoutParams.height = height
                    // Assigning the params back makes the view lay out again with the new height.
                    vh.itemView.findViewById<ShapeableImageView>(R.id.ivImage).layoutParams =
                        layoutParams
                    vh.itemView.findViewById<ShapeableImageView>(R.id.ivImage)
                        .scaleType = ImageView.ScaleType.CENTER_CROP

                    // Requests the image at the cell's computed size, with a placeholder colour
                    // shown while it loads.
                    val displayConfig = DisplayConfig.create()
                        .setLoadingPlaceholder(R.color.bg_13)
                        .scaleType(1)
                        .setSize(widthPx, height)
                        .setUseRGB565(true)
                        .setThumbnail(0.3f)

                    // head_pic is preferred; result_img is used only when head_pic is empty.
                    val imageUrl = draw.head_pic.ifEmpty { draw.result_img }
                    ImageLoaderFactory.getImageLoader().display(
                        vh.itemView.findViewById<ShapeableImageView>(R.id.ivImage),
                        imageUrl,
                        displayConfig,
                    )
                } catch (e: Exception) {
                    // Any failure while binding is only logged, so the cell keeps whatever it
                    // showed before.
                    Logger.log("error: $e")
                }
            }

            2 -> {
                // footer
                when (footerState) {
                    // LOADING shows the spinner and hides the no-more text; NO_MORE does the
                    // reverse.
                    FooterState.LOADING -> {
                        vh.itemView.show()
                        vh.itemView.findViewById<ProgressBar>(R.id.progressLoadMore).show()
                        vh.itemView.findViewById<TextView>(R.id.tvNoMore).hide()
                    }

                    FooterState.NO_MORE -> {
                        vh.itemView.show()
                        vh.itemView.findViewById<ProgressBar>(R.id.progressLoadMore).hide()
                        vh.itemView.findViewById<TextView>(R.id.tvNoMore).show()
                    }

                    FooterState.HIDDEN -> {
                        // HIDDEN hides the whole footer row rather than removing its position.
                        vh.itemView.hide()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            // The header uses the subclass's layoutRes, the footer uses the load-more layout, and
            // any other type uses the drawing cell.
            0 -> inflater.inflate(layoutRes, parent, false)
            2 -> inflater.inflate(R.layout.item_load_more_footer, parent, false)
            else -> inflater.inflate(R.layout.adapter_inspriation_draw_list, parent, false)
        }
        val vh = ContainerViewHolder(view)
        if (viewType == 1) {
            val ivImage = vh.itemView.findViewById<ShapeableImageView>(R.id.ivImage)
            ivImage.onClick {
                // The position is read at tap time, not captured when the holder is created, so it
                // stays correct after inserts. The callback receives the item index, which is one
                // less than the adapter position.
                val pos = vh.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@onClick
                val idx = pos - 1
                if (idx < 0 || items.size <= idx) return@onClick
                drawItemClickListener?.onDrawItemClick(idx, items[idx])
            }
        }
        return vh
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as ContainerViewHolder
        super.onViewAttachedToWindow(vh)
        val lp = vh.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            val viewType = getItemViewType(vh.adapterPosition)
            // Header and footer span both columns. A NO_POSITION lookup counts as a draw item and
            // stays single-span.
            if (viewType == 0 || viewType == 2) {
                lp.isFullSpan = true
            }
        }
    }

    enum class FooterState {
        HIDDEN, LOADING, NO_MORE
    }

    /**
     * header 绑定回调
     */
    fun interface HeaderClickListener {
        fun onHeaderClick(view: View, data: HomeDataNew)
    }

    /**
     * draw item 点击回调
     */
    fun interface DrawItemClickListener {
        fun onDrawItemClick(position: Int, item: InspirationDrawItemData)
    }

    /**
     * GridSpacing 装饰器，给瀑布流增加间距
     */
    class GridSpacingDecoration(private val spacingDp: Int) : RecyclerView.ItemDecoration() {

        /**
         * Converted once, when the decoration is constructed.
         */
        private val spacingPx = AndroidUiUtils.dp2px(spacingDp)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
        ) {
            // Views under other adapters, and views without an adapter position, get no offsets.
            val adapter = parent.adapter as? BaseHomePageAdapter ?: return
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            val viewType = adapter.getItemViewType(position)
            if (viewType != 1) return // 只对 draw item 加间距

            val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
            val spanIndex = lp.spanIndex

            // span 0 = 左列，span 1 = 右列
            if (spanIndex == 0) {
                // The left column always uses AndroidUiUtils.dp2px(6); only the right column's right edge uses
                // spacingDp.
                outRect.left = AndroidUiUtils.dp2px(6)
            } else {
                // Right-column cells get only a right inset; left-column cells get only a left
                // inset. No cell gets a top or bottom inset.
                outRect.right = spacingPx
            }
        }
    }
}
