package com.android.base.app.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh and load-more state of one list screen. It owns the footer row that the list
 * adapter is wrapped with ([wrap]): the footer reads "loading", "tap to load more" or the no-more
 * text, and a load-more starts when the list is scrolled to its end (or the footer is tapped when
 * auto loading is off) while more pages are said to exist. [BaseListFragment] hands it out under
 * several names.
 */
class RefreshLoadMoreController internal constructor(
    private val isRefreshing: () -> Boolean,
    private val onLoadMore: () -> Unit
) {

    internal var refreshLayout: SwipeRefreshLayout? = null
        set(value) {
            field = value
            value?.isEnabled = refreshEnabled
        }

    private var refreshEnabled = true
    private var loadMoreEnabled = true
    private var autoLoadMore = true
    private var autoHideWhenNoMore = false
    private var footerVisible = true
    internal var hasMore = true
        private set
    internal var loadingMore = false
        private set
    internal var noMoreText: CharSequence = "没有更多了"
    internal var content: RecyclerView.Adapter<*>? = null
    private val footer = FooterAdapter()
    private val boundLists = HashSet<RecyclerView>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 || dx > 0) checkAutoLoad(recyclerView)
        }
    }

    /** The adapter to give the RecyclerView: [adapter] followed by the footer row. */
    fun wrap(adapter: RecyclerView.Adapter<*>): RecyclerView.Adapter<*> {
        content = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = footer.update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = footer.update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = footer.update()
        })
        return ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build(), adapter, footer)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
        refreshLayout?.isEnabled = enabled
    }


    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        footer.update()
    }

    fun setLoadMoreEnable(enabled: Boolean) = setLoadMoreEnabled(enabled)

    /** Whether reaching the end of the list loads the next page by itself (else the footer is tapped). */
    fun setAutoLoadMore(auto: Boolean) {
        autoLoadMore = auto
        footer.update()
    }

    fun setHasMore(more: Boolean) {
        hasMore = more
        footer.update()
    }

    fun setAutoHideWhenNoMore(hide: Boolean) {
        autoHideWhenNoMore = hide
        footer.update()
    }

    fun setLoadMoreFooterVisible(visible: Boolean) {
        footerVisible = visible
        footer.update()
    }

    /** Takes the has-more answer of the latest page and loads on at once if the list does not fill its view. */
    fun bind(recyclerView: RecyclerView, hasMore: () -> Boolean) {
        setHasMore(hasMore())
        attach(recyclerView)
        recyclerView.post { checkAutoLoad(recyclerView) }
    }

    internal fun attach(recyclerView: RecyclerView) {
        if (boundLists.add(recyclerView)) recyclerView.addOnScrollListener(scrollListener)
    }

    internal fun checkAutoLoad(recyclerView: RecyclerView) {
        if (autoLoadMore && !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1) && (content?.itemCount ?: 0) > 0) {
            startLoadMore()
        }
    }

    internal fun startLoadMore() {
        if (!loadMoreEnabled || !hasMore || loadingMore || isRefreshing()) return
        loadingMore = true
        footer.update()
        onLoadMore()
    }

    internal fun loadMoreCompleted(more: Boolean) {
        loadingMore = false
        hasMore = more
        footer.update()
    }

    internal fun updateFooter() = footer.update()

    private inner class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var shown = shouldShow()

        private fun shouldShow(): Boolean {
            val items = content?.itemCount ?: 0
            // Once no page is left the no-more text shows (unless auto-hidden), load-more on or off.
            return footerVisible && items > 0 && if (hasMore) loadMoreEnabled else !autoHideWhenNoMore
        }

        fun update() {
            val show = shouldShow()
            when {
                show && !shown -> { shown = true; notifyItemInserted(0) }
                !show && shown -> { shown = false; notifyItemRemoved(0) }
                show -> notifyItemChanged(0)
            }
        }

        override fun getItemCount(): Int = if (shown) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val pad = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                layoutParams = if ((parent as? RecyclerView)?.layoutManager is StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { isFullSpan = true }
                } else {
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            (text.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            text.text = when {
                loadingMore -> "加载中…"
                !hasMore -> noMoreText
                autoLoadMore -> ""
                else -> "点击加载更多"
            }
            text.setOnClickListener(if (hasMore && !loadingMore) View.OnClickListener { startLoadMore() } else null)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            attach(recyclerView)
            val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
            val spans = grid.spanSizeLookup
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (shown && position == (recyclerView.adapter?.itemCount ?: 0) - 1) grid.spanCount
                    else spans.getSpanSize(position)
            }
        }
    }
}
