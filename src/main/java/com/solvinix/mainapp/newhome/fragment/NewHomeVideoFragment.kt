/*
 * Shows a two-column video feed under a header, and sets the list up the first time home data
 * arrives for a view. refreshData prefers the home data cached under "data_home" and falls back to
 * homeViewModel.loadHomeInfo. onHomeDataLoaded then wires the list once per view, fills the header
 * from the creativity list, and loads feed pages through loadListData. The loading, hasNext and
 * pageNumber fields gate that loader so only one request runs at a time and paging stops once a
 * result reports no next page.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomeVideoPageAdapter
import com.solvinix.mainapp.newhome.adapter.NewHomeVideoHeaderAdapter
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewHomeVideoFragment : Hilt_NewHomeVideoFragment() {

    /**
     * Says whether the list, title bar and refresh listener are wired for the current view;
     * onDestroyView clears it so a recreated view is wired again.
     */
    private var initialized = false

    /**
     * Held as a Lazy field of the fragment, so one adapter is created on first use and kept across
     * view recreations.
     */
    private val pageAdapterLazy = lazy { NewHomeVideoHeaderAdapter() }
    val pageAdapter by pageAdapterLazy

    override fun getLayoutId(): Any {
        return R.layout.fragment_new_home_video
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    override fun refreshData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The pause runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            delay(200)
            val data = AppContext.storageManager().homeStorage().getData<HomeDataNew>(
                "data_home",
                HomeDataTypeToken().type
            )
            // Cached data is used only with at least one video entry; null data, null fields or an
            // empty list fall through to loadHomeInfo.
            if (data?.video_entries?.items?.isNotEmpty() == true) {
                onHomeDataLoaded(data)
            } else {
                homeViewModel.loadHomeInfo {
                    onHomeDataLoaded(it)
                }
            }
        }
    }

    private fun onHomeDataLoaded(data: HomeDataNew) {
        // The list is loaded as a refresh only once the views have been set up before
        val wasInitialized = initialized
        if (!initialized) {
            requireView().findViewById<RecyclerView>(R.id.rvNewHomeVideoList).apply {
                setHasFixedSize(false)
                itemAnimator.run {
                    (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                val layoutMgr = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
                layoutMgr.gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
                layoutManager = layoutMgr
                adapter = pageAdapter
                addItemDecoration(BaseHomeVideoPageAdapter.SpacingItemDecoration(8))
                pageAdapter.setVideoItemClickListener(VideoItemClickListener(this@NewHomeVideoFragment))
                pageAdapter.setHeaderClickListener(VideoHeaderBindListener(this@NewHomeVideoFragment))

                setupTitleBar(
                    requireView().findViewById<BlurView>(R.id.titleBarNewHomeVideo),
                    requireView().findViewById<BlurTarget>(R.id.blurTargetNewHomeVideo)
                )
                addOnScrollListener(VideoScrollListener(this@NewHomeVideoFragment))
            }
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.base_refresh_layout).apply {
                setOnRefreshListener(VideoRefreshListener(this@NewHomeVideoFragment))
            }
            initialized = true
        }

        // Uses the feed's current pageNumber, which is 1 until a feed page succeeds. The header is
        // set only when items come back; an empty result leaves the previous header.
        videoViewModel.loadVideoCreativityList(pageNumber) { result ->
            hideLoading()
            if (result.items.isNotEmpty()) {
                data.video_ex_entries = result.items
                pageAdapter.setHeaderData(data)
            }
        }
        // On first setup this passes false, so page pageNumber is loaded, normally 1; later calls
        // reload page 1 as a refresh.
        loadListData(wasInitialized)
    }

    // region data loader

    private val videoViewModel by viewModels<AIVideoViewModel>()

    /**
     * True while a page request is in flight, which blocks overlapping loads; it is cleared when
     * the callback runs, on success or error.
     */
    var loading = false

    /**
     * Next page to request; starts at 1 and advances only after a successful response.
     */
    private var pageNumber = 1

    /**
     * Set from each successful result's has_next; while false, only a refresh can load.
     */
    var hasNext = true

    fun loadListData(isRefresh: Boolean = false) {
        if (loading) {
            return
        }
        // A refresh skips the end-of-list check, so pull-to-refresh still works after the last
        // page.
        if (!isRefresh && hasNext.not()) {
            return
        }
        loading = true
        pageAdapter.setFooterState(BaseHomeVideoPageAdapter.FooterState.LOADING)
        // A refresh asks for 1 but moves pageNumber only once it succeeds: after pages 1–3,
        // pageNumber stays 4 until then.
        val currentPage = if (isRefresh) 1 else pageNumber
        if (isRefresh) {
            // Reset before the request, so a failed refresh still leaves paging open.
            hasNext = true
        }
        videoViewModel.listDiscover(
            currentPage,
            searchContent = ""
        ) { result ->
            loading = false
            requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.base_refresh_layout).isRefreshing = false
            // On error, pageNumber and hasNext stay unchanged, so the next load asks for the same
            // page.
            if (result.error.isNotEmpty()) {
                pageAdapter.setFooterState(BaseHomeVideoPageAdapter.FooterState.HIDDEN)
            } else {
                // An empty page changes no items, so a refresh that returns nothing keeps the old
                // list.
                if (result.items.isNotEmpty()) {
                    if (isRefresh) {
                        pageAdapter.setItems(result.items)
                    } else {
                        pageAdapter.appendItems(result.items)
                    }
                }
                hasNext = result.has_next
                // Derived from currentPage, so a successful refresh sets it to 2 and the next
                // scroll load continues from page 2.
                pageNumber = currentPage + 1
                if (hasNext) {
                    pageAdapter.setFooterState(BaseHomeVideoPageAdapter.FooterState.HIDDEN)
                } else {
                    pageAdapter.setFooterState(BaseHomeVideoPageAdapter.FooterState.NO_MORE)
                }
            }
        }
    }

    // endregion data loader
}
