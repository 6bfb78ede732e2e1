/*
 * Drives the drawing page of the new home screen. refreshData waits briefly, then uses cached home
 * data that has draw entries, or else asks homeViewModel to load it. onHomeDataLoaded sets up the
 * two-column staggered list and its listeners once, then calls loadListData every time.
 * loadListData pages inspiration drawings, keeping page, hasMore and loading across calls. A
 * params-check event from the draw event bus dismisses the loading dialog and opens the AI draw
 * screen if the check passed.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.newhome.adapter.BaseHomePageAdapter
import com.solvinix.mainapp.newhome.adapter.NewHomeDrawHeaderAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_new_home_draw.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description : 新首页-作图页
 */
@AndroidEntryPoint
class NewHomeMJDrawFragment : Hilt_NewHomeMJDrawFragment() {

    /**
     * Next page to request on load-more; it starts at 1 and becomes the loaded page plus one after
     * each successful response.
     */
    private var page = 1
    var hasMore = true
    /**
     * True while a request is in flight; loadListData returns at once while it is set, so
     * overlapping calls are dropped.
     */
    var loading = false
    /**
     * Set after the first setup, so later home data only updates the header and reloads page 1.
     */
    private var listInitialized = false

    private val pageAdapter: NewHomeDrawHeaderAdapter by lazy { NewHomeDrawHeaderAdapter() }

    override fun getLayoutId(): Any = R.layout.fragment_new_home_draw

    override fun observeData() {
        super.observeData()

        // 检查作图输入数据
        AIDrawEventBus.get<Boolean>("receiver_ai_draw_params_check").observe(this, Observer<Boolean> { passed ->
            dismissLoadingDialog()
            if (passed) {
                mainNavigator.openAiDraw(AIDrawBundleData())
            }
        })
    }


    override fun refreshData() {
        lifecycleScope.launch {
            delay(200)
            // A cached entity with a non-empty draw_entries list is used and skips the request; a
            // missing or empty cache falls through to the network.
            val cached = AppContext.getApp().homeStorage().getEntity("data_home", HomeDataTypeToken().type) as HomeDataNew?
            if (cached?.draw_entries?.items?.isNotEmpty() == true) {
                onHomeDataLoaded(cached)
                return@launch
            }

            // 缓存为空，请求接口
            homeViewModel.loadHomeInfo { home ->
                if (home.draw_entries?.items?.isNotEmpty() == true) {
                    // A response without draw entries is ignored, so the list stays unconfigured
                    // if it never was.
                    onHomeDataLoaded(home)
                }
            }
        }

    }

    /** 数据加载完成：初始化列表 + 加载第一页数据 */
    private fun onHomeDataLoaded(data: HomeDataNew) {
        // Read before the flag flips: the first load appends page 1 into the empty adapter, and
        // later loads run as refreshes that replace the items.
        val wasInitialized = listInitialized
        if (!listInitialized) {
            rvNewHomeDrawList.apply {
                setHasFixedSize(false)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL).apply {
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
                adapter = pageAdapter
                addItemDecoration(BaseHomePageAdapter.GridSpacingDecoration(8))
            }

            pageAdapter.drawItemClickListener = MJDrawItemClickListener(this)
            pageAdapter.headerClickListener = NewHomeHeaderBinder(this)

            // 背景模糊处理
            setupTitleBar(titleBarNewHomeMjDraw, blurTargetNewHomeMjDraw)

            rvNewHomeDrawList.addOnScrollListener(MJDrawScrollListener(this))

            base_refresh_layout.setOnRefreshListener(MJDrawRefreshListener(this))

            listInitialized = true
        }
        pageAdapter.setHomeData(data)
        loadListData(isRefresh = wasInitialized)
    }

    /** 加载列表数据，isRefresh 为 true 时从第一页重新加载 */
    internal fun loadListData(isRefresh: Boolean = false) {
        if (loading) return
        // A refresh always proceeds, even after the end was reached; load-more stops once the
        // server reports no next page.
        if (!isRefresh && !hasMore) return

        loading = true
        pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.LOADING)

        // A refresh asks for page 1 but moves page only once it succeeds (from 1 to 2), so a
        // failed refresh leaves load-more on the page after those shown.
        val targetPage = if (isRefresh) 1 else page
        if (isRefresh) {
            hasMore = true
        }

        inspirationViewModel.listInspirationDrawByTag(
            pageNo = targetPage,
            filter = "",
            searchContent = ""
        ) { data ->
            loading = false
            base_refresh_layout.isRefreshing = false

            // On an error the items and page stay unchanged and only the footer is hidden, so the
            // next load asks for the same page again.
            if (data.error.isNotEmpty()) {
                pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.HIDDEN)
            } else {
                // 更新数据
                if (data.items.isNotEmpty()) {
                    // An empty page changes no items even on refresh, so the old items stay
                    // visible.
                    if (isRefresh) {
                        pageAdapter.replaceItems(data.items)
                    } else {
                        pageAdapter.appendItems(data.items)
                    }
                }
                hasMore = data.has_next
                // The page after the one just loaded: 2 after a refresh.
                page = targetPage + 1
                if (hasMore) {
                    pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.HIDDEN)
                } else {
                    pageAdapter.setFooterState(BaseHomePageAdapter.FooterState.NO_MORE)
                }
            }
        }
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
