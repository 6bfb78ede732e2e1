package com.android.base.app.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.foundation.data.ItemContainer

/**
 * A screen with a RecyclerView inside a swipe-refresh view, loaded page by page. A pull (or
 * [autoRefresh]) and reaching the end of the list both call the loading hook [onRefresh]; the
 * subclass tells the two apart with [isRefreshing] / [isLoadingMore] and reports back with
 * [refreshCompleted] and [loadMoreCompleted] (has more pages or not). Wrap the list adapter with
 * [wrapAdapter] to get the load-more footer; [loadMoreController] (and its other names) hands out
 * the switches.
 *
 * @param T the item type of the list
 */
open class BaseListFragment<T> : BaseFragment() {

    private val controller = RefreshLoadMoreController({ refreshing }) { startLoad() }
    private var refreshing = false
    private var dataManager: ItemContainer<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller.refreshLayout = findRefreshLayout(view)?.apply {
            setOnRefreshListener {
                refreshing = true
                startLoad()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun findRefreshLayout(view: View): SwipeRefreshLayout? {
        if (view is SwipeRefreshLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRefreshLayout(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** One load (a refresh or the next page): all the names below end in [onRefresh]. */
    private fun startLoad() = onRefresh()
    open fun onRefresh() {}

    /** Starts a refresh as if the list were pulled. */
    fun autoRefresh() {
        if (refreshing) return
        refreshing = true
        controller.refreshLayout?.isRefreshing = true
        startLoad()
    }

    fun isRefreshing(): Boolean = refreshing
    fun isLoadingMore(): Boolean = controller.loadingMore

    /** Ends the refresh: the spinner stops. */
    fun refreshCompleted() {
        refreshing = false
        controller.refreshLayout?.isRefreshing = false
    }

    fun finishRefresh() = refreshCompleted()

    /** Ends a load-more; [hasMore] says whether a further page exists. */
    fun loadMoreCompleted(hasMore: Boolean) = controller.loadMoreCompleted(hasMore)

    fun finishLoadMore() = loadMoreCompleted(controller.hasMore)

    /** Ends a load: the refresh, the load-more and the loading dialog that [showLoading] put up. */
    fun finishLoading() {
        refreshCompleted()
        finishLoadMore()
        dismissLoadingDialog()
    }

    fun setHasMore(hasMore: Boolean) = controller.setHasMore(hasMore)

    fun setRefreshEnable(enabled: Boolean) = controller.setRefreshEnabled(enabled)
    fun setRefreshEnabled(enabled: Boolean) = setRefreshEnable(enabled)
    fun setLoadMoreEnabled(enabled: Boolean) = controller.setLoadMoreEnabled(enabled)

    /** Whether the view's creation starts a refresh; off unless asked for. */
    fun setAutoRefresh(auto: Boolean) {
        autoRefreshOnStart = auto
    }

    private var autoRefreshOnStart = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        if (autoRefreshOnStart) view.post { autoRefresh() }
    }

    /** The text the footer shows once no page is left; [autoHide] hides the footer instead. */
    fun setNoMoreText(text: CharSequence, autoHide: Boolean) {
        controller.noMoreText = text
        controller.setAutoHideWhenNoMore(autoHide)
    }

    /** The list's data, asked whether it is empty. */
    fun setDataManager(dataManager: ItemContainer<*>) {
        this.dataManager = dataManager
    }

    fun bindAdapter(dataManager: ItemContainer<*>) = setDataManager(dataManager)

    fun isEmpty(): Boolean = dataManager?.isEmpty() ?: true

    /** [adapter] with the load-more footer after it; give this to the RecyclerView. */
    fun wrapAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView.Adapter<*> = controller.wrap(adapter)

    /** The refresh and load-more switches of this list. */
    fun loadMoreController(): RefreshLoadMoreController = controller
    val loadMoreController: RefreshLoadMoreController get() = controller

    /**
     * Takes the has-more answer of the page just shown and loads on at once when the list does
     * not fill [recyclerView].
     */
    fun bindLoadMore(recyclerView: RecyclerView, controller: RefreshLoadMoreController, hasMore: () -> Boolean) =
        controller.bind(recyclerView, hasMore)

    fun mayLoadMore(recyclerView: RecyclerView?, controller: RefreshLoadMoreController, hasMore: () -> Boolean) {
        recyclerView?.let { bindLoadMore(it, controller, hasMore) }
    }

}
