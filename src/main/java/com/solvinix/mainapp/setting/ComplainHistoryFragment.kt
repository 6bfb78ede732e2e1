/*
 * Shows a paged list of history records fetched through MainViewModel.loadHistoryComplain, with
 * pull-to-refresh and load-more supplied by the base list fragment. loadData requests a page, and
 * its callback replaces or appends adapter items, toggles the empty view, advances the shared page
 * counter and rebinds load-more from the response's has_next flag. The first load starts 300 ms
 * after the view is prepared. Tapping an item shows a popup above it unless LoginState.needLogin()
 * is true.
 */
package com.solvinix.mainapp.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.adapter.list.BaseLinearLayoutManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.app.base.app.LoginState
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.dialog.ComplainPublicTipPopup
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ComplainHistoryFragment : Hilt_ComplainHistoryFragment<Any>() {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Next page to request: reset to 1 on refresh and incremented after every response, including
     * empty ones.
     */
    private var page = 1
    /**
     * Holds the most recent popup so onDestroy can dismiss it.
     */
    private var dialog: ComplainPublicTipPopup? = null

    @Inject
    lateinit var complainHistoryAdapter: ComplainHistoryAdapter

    override fun getLayoutId(): Any {
        return R.layout.fragment_complain_history_list
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.nbComplainHistoryList).apply {
            setShowBack(true)
            setupDefault()
            setOnBackListener(ComplainHistoryClickListener(this@ComplainHistoryFragment))
        }
        view.findViewById<ContentEmptyView>(R.id.rvComplainHistoryEmpty).setEmptyText("你还没有任何反馈记录哦✨")
        setupRecyclerView()
        // Runs in lifecycleScope, so the delayed first load is cancelled if the lifecycle is
        // destroyed first.
        lifecycleScope.launch {
            delay(300)
            loadData(false)
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh passes true and restarts at page 1; a load-more passes false and
        // requests the current page.
        loadData(isRefreshing())
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * 加载列表数据
     */
    private fun loadData(isRefresh: Boolean = false, isShowLoading: Boolean = false) {
        // The spinner appears only when requested or when the list is empty, so paging an existing
        // list does not cover it.
        if (isShowLoading) {
            showLoading()
        } else if (complainHistoryAdapter.isEmpty()) {
            showLoading()
        }
        // For example, with page 3 a refresh requests page 1, and page becomes 2 after the
        // response.
        val pageNo = if (isRefresh) 1 else page
        view?.findViewById<ContentEmptyView>(R.id.rvComplainHistoryEmpty)?.hide()
        if (isRefresh) {
            page = 1
        }
        viewModel.loadHistoryComplain(pageNo) {
            hideLoading()
            val items = it.items
            if (items.isNotEmpty()) {
                // Load-more appends the page; any other load replaces the whole list with it.
                if (isLoadingMore()) {
                    complainHistoryAdapter.addAllItems(items)
                    loadMoreCompleted(it.has_next)
                } else {
                    complainHistoryAdapter.clearItems()
                    complainHistoryAdapter.setItems(items)
                }
                view?.findViewById<ContentEmptyView>(R.id.rvComplainHistoryEmpty)?.hide()
            } else if (it.page_no == 1) {
                complainHistoryAdapter.clearItems()
                view?.findViewById<ContentEmptyView>(R.id.rvComplainHistoryEmpty)?.show()
            }
            page++
            if (!it.has_next) {
                setNoMoreText("哎呀，到底了~\n\n", false)
            }
            // Rebound on every response so the load-more predicate reads this response's has_next.
            view?.findViewById<RecyclerView>(R.id.rvComplainHistoryList)?.let { rv ->
                bindLoadMore(rv, loadMoreController()) { it.has_next }
            }
            loadMoreController().setLoadMoreEnabled(it.has_next)
            // Refresh completion is delayed 300 ms after the data is applied.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    /**
     * 设置列表视图
     */
    private fun setupRecyclerView() {
        val historyList = requireView().findViewById<RecyclerView>(R.id.rvComplainHistoryList)
        setRefreshEnable(true)
        historyList.setHasFixedSize(true)
        val itemAnimator = historyList.itemAnimator as SimpleItemAnimator
        // Change animations are turned off so item updates redraw in place.
        itemAnimator.supportsChangeAnimations = false
        bindAdapter(complainHistoryAdapter)
        historyList.layoutManager = BaseLinearLayoutManager(requireContext())
        // bindAdapter registers the raw adapter, while the RecyclerView displays the base class's
        // wrapper around it.
        historyList.adapter = wrapAdapter(complainHistoryAdapter)
        complainHistoryAdapter.setItemClickListener(ComplainItemClickListener(historyList, this))
        loadMoreController().setRefreshEnabled(true)
        loadMoreController().setLoadMoreEnabled(true)
    }

    private class ComplainItemClickListener constructor(
        private val recyclerView: RecyclerView,
        private val fragment: ComplainHistoryFragment
    ) : ComplainHistoryAdapter.ItemClickListener {
        override fun onItemClick(view: View) {
            // When login is needed, the tap returns without creating a popup.
            if (LoginState.needLogin()) {
                return
            }
            fragment.dialog = ComplainPublicTipPopup(recyclerView.context)
            fragment.dialog?.showAbove(view)
        }

    }

}
