/*
 * Fills the photo tab's list once home data is at hand. refreshData waits 200 ms, then takes the
 * cached home entry if it holds photo-edit examples, or else loads it through homeViewModel. The
 * first arrival builds the two-column staggered list, its click, scroll and pull-to-refresh
 * listeners and the blurred title bar. Every arrival then hands the data to the header adapter and
 * starts a feed load. Feed loads share page, hasNext and loading: one request runs at a time, the
 * first arrival loads the next page, and later arrivals reload from page 1.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.app.base.AppContext
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter
import com.solvinix.mainapp.newhome.adapter.NewHomePimgHeaderAdapter
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description : 新首页-P图页 (AI photo tab): a header with the new-photo and history entries, the
 * banner and the photo-edit examples, then the repair-inspiration feed (square/repair/page).
 */
@AndroidEntryPoint
class NewHomeDrawFragment : Hilt_NewHomeDrawFragment() {

    /**
     * The next feed page to ask for. It becomes targetPage + 1 after each successful load, so a
     * refresh of page 1 leaves it at 2.
     */
    private var page = 1
    /**
     * False stops further page loads until a refresh sets it back to true.
     */
    var hasNext = true
    /**
     * True while a feed request runs; any call made meanwhile, a refresh included, is dropped.
     */
    var loading = false
    private var listInitialized = false

    private val pageAdapter: NewHomePimgHeaderAdapter by lazy { NewHomePimgHeaderAdapter() }

    override fun getLayoutId(): Any = R.layout.fragment_new_home_pimg

    override fun refreshData() {
        lifecycleScope.launch {
            delay(200)
            val cached = AppContext.getApp().homeStorage().getEntity("data_home", HomeDataTypeToken().type) as HomeDataNew?
            if (cached?.pimg_ex_entries?.isNotEmpty() == true) {
                onHomeDataLoaded(cached)
                return@launch
            }
            homeViewModel.loadHomeInfo { home -> onHomeDataLoaded(home) }
        }
    }

    private fun onHomeDataLoaded(data: HomeDataNew) {
        // Read before the flag flips: the first arrival loads with isRefresh false, and any later
        // arrival reloads page 1 and replaces the items.
        val wasInitialized = listInitialized
        if (!listInitialized) {
            val list = requireView().findViewById<RecyclerView>(R.id.rvNewHomeDrawList)
            list.apply {
                setHasFixedSize(false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL).apply {
                    // The layout manager does not move items between the two columns to close gaps
                    // while scrolling.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
                adapter = pageAdapter
                addItemDecoration(BaseHomePageAdapter.GridSpacingDecoration(8))
            }
            pageAdapter.drawItemClickListener = DrawRepairItemClickListener(this)
            pageAdapter.headerClickListener = DrawHeaderBindListener(this)
            setupTitleBar(
                requireView().findViewById<BlurView>(R.id.titleBarNewHomeDraw),
                requireView().findViewById<BlurTarget>(R.id.blurTargetNewHomeDraw)
            )
            list.addOnScrollListener(DrawScrollListener(this))
            requireView().findViewById<SwipeRefreshLayout>(R.id.base_refresh_layout)
                .setOnRefreshListener(DrawRefreshListener(this))
            // Set only after all setup, so later arrivals skip straight to the data.
            listInitialized = true
        }
        pageAdapter.setHomeData(data)
        loadListData(isRefresh = wasInitialized)
    }

    /** Loads the next feed page, or page 1 again when isRefresh. */
    internal fun loadListData(isRefresh: Boolean = false) {
        if (loading) return
        // A refresh passes even when hasNext is false, since it starts over from page 1.
        if (!isRefresh && !hasNext) return
        loading = true
        pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.LOADING)
        // Example: page is 3, so a scroll load asks for 3, while a refresh asks for 1.
        val targetPage = if (isRefresh) 1 else page
        if (isRefresh) {
            hasNext = true
        }
        inspirationViewModel.listInspirationPDraw(pageNo = targetPage, filter = "", searchContent = "") { data ->
            loading = false
            // view is null once the view is destroyed; then only the flags and the adapter change.
            view?.findViewById<SwipeRefreshLayout>(R.id.base_refresh_layout)?.isRefreshing = false
            // On error, the items, page and hasNext stay as they were, so the next load asks for
            // the same page again.
            if (data.error.isNotEmpty()) {
                pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.HIDDEN)
            } else {
                if (isRefresh) pageAdapter.replaceItems(data.items) else pageAdapter.appendItems(data.items)
                hasNext = data.has_next
                // Example: a load of page 3 leaves page at 4.
                page = targetPage + 1
                pageAdapter.setFooterState(
                    if (hasNext) BaseHomePageAdapter.FooterState.HIDDEN else BaseHomePageAdapter.FooterState.NO_MORE
                )
            }
        }
    }

    /** The header's "new photo" entry: the photo-edit page. */
    fun openAIPImgSubPage() {
        mainNavigator.openAiPimg()
    }

    /** The header's history entry: the photo-edit works. */
    fun openPimgWorkHistory() {
        mainNavigator.openAiPimgHistory()
    }
}
