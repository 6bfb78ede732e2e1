/*
 * Shows AI videos in a two-column staggered grid and loads them page by page from
 * AIVideoViewModel.listDiscover, sending keyword as the search content. A refresh resets the page
 * to 1 and replaces the adapter items, while load-more appends to them. After each response the
 * page counter moves forward and the load-more state follows has_next.
 */
package com.solvinix.mainapp.aivideo.presentation.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoNorItemData
import com.solvinix.mainapp.home.data.AgentData
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AIVideoNorBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var videoNorListAdapter: AIVideoNorListAdapter

    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    val viewModel by viewModels<AIVideoViewModel>()
    var keyword: String = ""
    /**
     * This is the next page to request. It goes back to 1 on refresh and goes up by one after
     * every response, even an empty one.
     */
    private var page = 1

    open fun setupRecyclerView() {
        recyclerView?.run {
            setHasFixedSize(true)
            setRefreshEnabled(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
            // The adapter is registered as the data manager and then passed to wrapAdapter, and
            // the wrapped result is what the RecyclerView shows.
            videoNorListAdapter.also {
                setDataManager(it)
            }.run {
                wrapAdapter(this)
            }.also {
                adapter = it
            }
            videoNorListAdapter.setOnItemClickListener(object : AIVideoNorListAdapter.OnItemClickListener {
                override fun onItemClick(data: AIVideoNorItemData) {
                    mainNavigator.openAgent(AgentData(fromType = 12, videoDetailData = data.toAIVideoDetailData()))
                }
            })
            loadMoreController().setLoadMoreEnabled(true)
            loadMoreController().setHasMore(true)
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onRefresh() {
        // Without a login no request is sent, and both the refresh and load-more indicators are
        // ended.
        if (AppContext.userManager().checkLogin(true)) {
            onLoadData(isRefreshing())
        } else {
            refreshCompleted()
            loadMoreCompleted(true)
        }
    }

    fun onLoadData(isRefresh: Boolean = false, needLoading: Boolean = false) {
        if (needLoading) {
            showLoadingDialog()
        }
        if (isRefresh) {
            page = 1
        }
        viewModel.listDiscover(page, searchContent = keyword) {
            dismissLoadingDialog()
            if (it.items.isNotEmpty()) {
                // isLoadingMore decides whether to append or to replace, so a non-empty refresh
                // result clears the old items before setting the new ones.
                if (isLoadingMore()) {
                    videoNorListAdapter.addAllItems(it.items)
                    // 仅在加载更多时更新 has_next
                    loadMoreCompleted(it.has_next)
                } else {
                    videoNorListAdapter.clearItems()
                    videoNorListAdapter.setItems(it.items)
                    viewModel.isFirstIn = false
                }
                emptyView?.let { ViewUtils.gone(it) }
            } else if (it.page_no == 1) {
                videoNorListAdapter.clearItems()
                emptyView?.let { ViewUtils.visible(it) }
            } else if (isLoadingMore()) {
                loadMoreCompleted(it.has_next)
            }
            // For example, a refresh asks for page 1 and page then becomes 2, so the next
            // load-more asks for page 2.
            page += 1
            if (!it.has_next) {
                setNoMoreText("哎呀，到底了~\n\n", false)
            }
            recyclerView?.let { view ->
                bindLoadMore(view, loadMoreController()) { it.has_next }
            }
            loadMoreController().setHasMore(it.has_next)
            // refreshCompleted runs 300 ms later on the fragment's lifecycleScope, so it is
            // cancelled if that scope ends first.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }
}
