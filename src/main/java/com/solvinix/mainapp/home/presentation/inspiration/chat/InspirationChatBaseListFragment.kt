/*
 * Loads a tag-filtered list of inspiration chats page by page into a two-column grid, with
 * pull-to-refresh and load-more. Subclasses assign recyclerView and the optional empty, loading
 * and back-to-top views, set tagName and tagType, then call setupRecyclerView. The base list class
 * triggers onStartLoad, which calls loadData. Each view-model response replaces or appends adapter
 * items, advances pageNo and updates the load-more state, so pageNo is the only paging cursor.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.log.Logger
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class InspirationChatBaseListFragment : BaseListFragment<Any>() {
    @Inject
    internal lateinit var mainNavigator: MainNavigator
    private val viewModel by viewModels<InspirationViewModel> ()
    var recyclerView: RecyclerView? = null
    var emptyView : View? = null
    var loadingView : View? = null
    var backToTopView : View? = null
    val adapter by lazy { InspirationChatListAdapter(requireContext()) }
    var tagName : String = ""
    var tagType : String = ""
    /**
     * Next page to request. It starts at 1 and is incremented once per response, even when that
     * response is empty.
     */
    private var pageNo = 1
    private var items = ArrayList<InspirationChatItemData>()

    fun loadData(isRefresh: Boolean = false, needLoading: Boolean = false) {
        if (needLoading) {
            showLoadingDialog()
        }
        // A refresh always asks for page 1 and also resets the field, so after the callback
        // increments it to 2, the next load-more fetches page 2.
        val pageNo = if (isRefresh) 1 else this.pageNo
        loadingView?.let { ViewUtils.gone(it) }
        if (isRefresh) {
            this.pageNo = 1
            backToTopView?.let { ViewUtils.gone(it) }
        }
        // tagName and tagType are sent as the filter. On a non-empty page, items are appended only
        // while loading more; otherwise they replace the adapter contents.
        viewModel.listInspirationChatByTag(pageNo, filter = tagType, searchContent = tagName) { info ->
            dismissLoadingDialog()
            if (info.items.isNotEmpty()) {
                if (isLoadingMore()) {
                    items.addAll(info.items)
                    adapter.addAllItems(info.items)
                    // loadMoreCompleted is reached only here, on a non-empty appended page.
                    loadMoreCompleted(info.has_next)
                } else {
                    adapter.clearItems()
                    items.clear()
                    adapter.setItems(info.items)
                }
                emptyView?.let { ViewUtils.gone(it) }
            } else if (info.page_no == 1) {
                adapter.clearItems()
                emptyView?.let { ViewUtils.visible(it) }
            }
            this.pageNo++
            if (!info.has_next) {
                // When there is no next page, the footer shows the end text without the second
                // flag set.
                setNoMoreText("哎呀，到底了~", false)
            }
            this.recyclerView?.let {
                // Load-more is rebound on every response, with has_next captured from that
                // response.
                bindLoadMore(it, loadMoreController()) { info.has_next }
            }
            loadMoreController().setHasMore(info.has_next)
            // refreshCompleted is deferred by 300 ms instead of being called directly.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    /**
     * Does nothing while recyclerView is null, so it must be called after the subclass assigns it.
     */
    open fun setupRecyclerView(refreshEnable: Boolean) {
        recyclerView?.let {
            setRefreshEnable(refreshEnable)
            it.setHasFixedSize(true)
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(adapter)
            it.layoutManager = HackyGridLayoutManager(it.context, 2)
            it.adapter = wrapAdapter(adapter)
            adapter.setOnItemClickListener(object : InspirationChatListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: InspirationChatItemData) {
                    // When the guard check fails, neither the navigation nor the click report
                    // happens.
                    if (!AppContext.accessGuard.check(true)) {
                        return
                    }
                    mainNavigator.openInspirationChat(data)
                    viewModel.listInspirationChatClick(data.dialog_id)
                }
            })
            loadMoreController().setLoadMoreEnable(true)
            loadMoreController().setHasMore(true)

            // The scroll listener is attached only after a 500 ms delay, so scrolling before then
            // does not toggle the back-to-top view.
            lifecycleScope.launch {
                delay(500)
                recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Each time scrolling stops, the view is shown or hidden by whether
                            // the list can still scroll upward. A null list counts as unable to
                            // scroll.
                            backToTopView?.let { backToTop ->
                                ViewUtils.visibleOrGone(
                                    backToTop,
                                    this@InspirationChatBaseListFragment.recyclerView?.canScrollVertically(
                                        -1
                                    ) ?: false
                                )
                            }
                        }
                    }
                })
            }

            //返回顶部
            try {
                // An exception thrown within this try is logged with Logger.error and not
                // rethrown.
                backToTopView?.onClick {
                    (recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        0,
                        0
                    )
                    backToTopView?.let { ViewUtils.gone(it) }
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

    /**
     * Starts during a refresh request page 1; other starts continue from pageNo. No loading dialog
     * is shown in either case.
     */
    override fun onRefresh() {
        loadData(isRefreshing(), false)
    }
}
