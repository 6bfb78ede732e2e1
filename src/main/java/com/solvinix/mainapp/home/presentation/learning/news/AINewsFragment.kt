/*
 * Shows a paged news list. onViewPrepared sets up the RecyclerView, the scroll-to-top button and
 * manual load-more, then asks for page 1. loadData requests a page from
 * LearningViewModel.listAINewsList, and its callback fills the adapter and turns load-more on or
 * off. The callback also stores the next page number in `page`, which a later load-more reads.
 * Pull-to-refresh comes back in through onRefresh.
 */
package com.solvinix.mainapp.home.presentation.learning.news

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_news_home.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AINewsFragment : Hilt_AINewsFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel by viewModels<LearningViewModel>()
    private val newsFragmentAdapter by lazy { AINewsAdapter(requireContext()) }

    /**
     * Next page number to ask for on load-more. After each response it becomes pageNo + 1, so a
     * refresh that loads page 1 leaves it at 2.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_news_home

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setRefreshEnable(true)

        val recyclerView = rvNewsHomeList
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false;
        setDataManager(newsFragmentAdapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wrapAdapter(newsFragmentAdapter)

        newsFragmentAdapter.setClickListener(NewsItemClickHandler(this))
        // Load-more never starts on its own. It stays enabled until a response's has_next turns it
        // off.
        loadMoreController().setAutoLoadMore(false)
        loadMoreController().setLoadMoreEnable(true)

        lifecycleScope.launch {
            // The scroll listener is added 500 ms later. The list is null-checked because the view
            // may have been destroyed by then.
            delay(500)
            rvNewsHomeList?.let {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Once scrolling stops, the scroll-top button stays visible only while the
                        // list can still scroll up.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            ivNewsHomeScrollTop
                                ?.let { ivRefresh ->
                                    ivRefresh.visibleOrGone(
                                        rvNewsHomeList
                                            ?.canScrollVertically(-1) ?: false
                                    )
                                }
                        }
                    }
                })
            }
        }
        try {
            ivNewsHomeScrollTop?.let { ivTop ->
                ivTop.onClick {
                    val rv = rvNewsHomeList
                    val layoutManager = rv?.layoutManager as LinearLayoutManager
                    // Jumps straight to the first item at offset 0, then hides the button because
                    // the list is now at the top.
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    ivNewsHomeScrollTop?.gone()
                }
            }
        } catch (e: Exception) {
            Timber.e("error: $e")
        }

        loadData(true)
    }

    override fun onRefresh() {
        // isRefreshing() chooses the page: true reloads page 1, false continues from the stored
        // `page`.
        loadData(isRefreshing())
    }

    private fun loadData(refresh: Boolean) {
        val pageNo = if (refresh) 1 else page
        showLoading()
        if (refresh) {
            // The button is hidden on refresh because the list is about to be replaced from the
            // top.
            ivNewsHomeScrollTop?.gone()
        }
        viewModel.listAINewsList(pageNo) { pageData ->
            dismissLoading()
            // A non-empty page is appended during load-more and replaces the list otherwise. An
            // empty page clears the list only when it is page 1, so an empty later page keeps what
            // is shown.
            if (!pageData.items.isNullOrEmpty()) {
                if (isLoadingMore()) {
                    newsFragmentAdapter.addAllItems(pageData.items)
                    loadMoreCompleted(pageData.has_next)
                } else {
                    newsFragmentAdapter.clearItems()
                    newsFragmentAdapter.setItems(pageData.items)
                }
            } else if (pageData.page_no == 1) {
                newsFragmentAdapter.clearItems()
            }
            // This runs even for an empty page, so the next load-more asks for the following
            // number anyway.
            page = pageNo + 1
            if (!pageData.has_next) {
                setNoMoreText("哎呀，到底了~", false)
            }
            // The lambda gives bindLoadMore the has_next value from this response.
            rvNewsHomeList?.let { rv ->
                bindLoadMore(
                    rv,
                    loadMoreController()
                ) { pageData.has_next }
            }
            loadMoreController().setLoadMoreEnable(pageData.has_next)

            lifecycleScope.launch {
                delay(300)
                finishRefresh()
            }
        }
    }
}
