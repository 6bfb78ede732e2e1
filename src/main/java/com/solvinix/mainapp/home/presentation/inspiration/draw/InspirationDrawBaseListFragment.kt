/*
 * Loads pages of inspiration draw items, filtered by a tag and a sort key, into a two-column
 * staggered grid with pull-to-refresh and automatic load-more. The host passes in the recycler,
 * empty, error and back-to-top views and the tag and sort key through setters, before it calls
 * initRecyclerView and loadData, because both read those fields. loadData requests the current
 * page from the view model. Its success callback either appends items during load-more or replaces
 * the adapter contents, then advances pageNo and sets load-more from the has_next flag. A tapped
 * item passes a login check before the app opens its detail screen and reports the click.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

open class InspirationDrawBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: InspirationViewModel by viewModels()
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    private val inspirationDrawListAdapter by lazy { InspirationDrawAdapter(context = requireContext()) }
    private var sortKey = ""
    private var tag = ""
    /**
     * Next page to request. A refresh resets it to 1, and every successful response increments it,
     * even an empty one, so after page 1 loads it holds 2.
     */
    private var pageNo = 1
    private var backToTopView: View? = null
    /**
     * Load-more appends to this list, and a first-page replace clears it.
     */
    private val items = arrayListOf<InspirationDrawItemData>()
    /**
     * needLoading shows a dialog that only the success callback dismisses. isRefresh restarts
     * paging and hides the back-to-top view.
     */
    fun loadData(isRefresh: Boolean = false, needLoading: Boolean = false) {
        if (needLoading) {
            showLoadingDialog()
        }
        errorView?.gone()
        if (isRefresh) {
            pageNo = 1
            backToTopView?.gone()
        }
        // A refresh sends 1 here, which equals pageNo because pageNo was just reset.
        viewModel.listInspirationDrawByTag(
            pageNo = if (isRefresh) 1 else pageNo,
            filter = sortKey,
            searchContent = tag,
            onResp = {
                dismissLoadingDialog()
                val items = it.items
                if (!items.isNullOrEmpty()) {
                    // isLoadingMore() chooses between appending and replacing. Only the append
                    // path reports load-more completion with has_next.
                    if (isLoadingMore()) {
                        this.items.addAll(items)
                        inspirationDrawListAdapter.addAllItems(items)
                        loadMoreCompleted(it.has_next)
                    } else {
                        inspirationDrawListAdapter.clearItems()
                        this.items.clear()
                        inspirationDrawListAdapter.setItems(items)
                    }
                    emptyView?.gone()
                } else {
                    // An empty response clears the list and shows the empty view only for page 1.
                    // An empty later page keeps the items already shown.
                    if (it.page_no == 1) {
                        inspirationDrawListAdapter.clearItems()
                        emptyView?.visible()
                    }
                }

                pageNo++
                if (!it.has_next) {
                    // Shows the end-of-list footer text once the server reports no next page.
                    setNoMoreText("哎呀，到底了~", false)
                }
                loadMoreController().setLoadMoreEnable(it.has_next)
                bindLoadMore(recyclerView!!, loadMoreController()) {
                    // The predicate captures this response's has_next and is registered again on
                    // every response. For example, after a page with has_next false, load-more
                    // stops.
                    return@bindLoadMore it.has_next
                }
                refreshCompleted()
            })
    }

    /**
     * Needs setRecyclerView to have run first. If recyclerView is null, the whole block is
     * skipped.
     */
    open fun initRecyclerView(refreshEnable: Boolean) {
        recyclerView?.run {
            setRefreshEnable(refreshEnable)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            bindAdapter(inspirationDrawListAdapter)
            // Two spans laid out vertically give the two-column staggered grid.
            val layoutManager =
                StaggeredGridLayoutManagerWrapper(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            setLayoutManager(layoutManager)
            // bindAdapter receives the raw adapter, while the RecyclerView gets the wrapped one
            // that adds load-more support.
            setAdapter(wrapAdapter(inspirationDrawListAdapter))
            inspirationDrawListAdapter.setClickListener(object : InspirationDrawAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: InspirationDrawItemData) {
                    // checkLogin(true) returning false stops both the navigation and the click
                    // report.
                    if (!AppContext.userManager().checkLogin(true)) {
                        return
                    }
                    mainNavigator.openInspirationDetail(drawId = data.draw_id, true)
                    viewModel.listInspirationDrawClick(data.draw_id)
                }

            })
            // Load-more is enabled here and later switched on or off by each response's has_next.
            loadMoreController().setAutoLoadMore(true)
            loadMoreController().setLoadMoreEnable(true)

            // Attach the scroll listener after a short delay
            lifecycleScope.launch {
                // Waits 500 ms before attaching the scroll listener. The coroutine is tied to the
                // fragment's lifecycle, so it is cancelled if the fragment is destroyed first.
                delay(500)
                recyclerView?.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // When scrolling stops, the back-to-top view stays visible only while
                            // the list can still scroll back up. At the top, or with no
                            // recycler, it is hidden.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                backToTopView?.let {
                                    it.visibleOrGone(
                                        this@InspirationDrawBaseListFragment.recyclerView?.canScrollVertically(-1)
                                            ?: false
                                    )
                                }
                            }
                        }
                    })
            }

            // Errors raised while wiring the back-to-top view are caught and logged instead of
            // propagating out of setup.
            try {
                backToTopView?.run {
                    onClick {
                        (recyclerView?.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(
                            0,
                            0
                        )
                        // After jumping to position 0 with offset 0, the button hides itself until
                        // the next idle scroll state shows it again.
                        backToTopView?.gone()
                    }
                }
            } catch (e: Exception) {
                Timber.e("error: $e")
            }
        }
    }

    /**
     * These setters must run before initRecyclerView and loadData, which read the stored values.
     * Passing null turns the updates to that view into no-ops.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }

    fun setErrorView(errorView: View?) {
        this.errorView = errorView
    }

    fun setSortKey(sortKey: String) {
        this.sortKey = sortKey
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setBackToTopView(backToTopView: View?) {
        this.backToTopView = backToTopView
    }

    fun getAdapter(): InspirationDrawAdapter {
        return inspirationDrawListAdapter
    }

    /**
     * isRefreshing() decides whether paging restarts at 1 or continues from pageNo, and no loading
     * dialog is shown.
     */
    override fun onRefresh() {
        loadData(isRefresh = isRefreshing(), needLoading = false)
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    fun getEmptyView(): View? {
        return emptyView
    }

    fun getErrorView(): View? {
        return errorView
    }

    fun getDrawTag(): String {
        return tag
    }

    fun getBackToTopView(): View? {
        return backToTopView
    }
}
