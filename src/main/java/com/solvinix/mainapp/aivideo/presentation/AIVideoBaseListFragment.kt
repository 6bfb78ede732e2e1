/*
 * Shows AI video items in a two-column staggered grid and loads them page by page through
 * AIVideoViewModel.listVideo. Subclasses assign recyclerView and the optional emptyView,
 * footerView and backTopView, call setupList once, then drive loading through loadData. loadData
 * replaces the list on refresh and appends while loading more, advancing pageNo after each
 * response. It also toggles the empty and footer views and keeps the load-more controller in step
 * with has_next. scheduleSpeedBtn later reveals the speed control on one waiting, in-progress
 * item, guarded by speedBtnPending and shaped by viewModel.isFirstIn.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.fragmentArgs
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.qmuiteam.qmui.kotlin.onClick
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.solvinix.mainapp.aivideo.data.AI_VIDEO_CREATE_STATUS_ING

/**
 * AIVideoList基类
 */
open class AIVideoBaseListFragment : BaseListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Assigned by subclasses before setupList; while null, setupList returns early and loadData
     * skips binding load-more.
     */
    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var footerView: View? = null
    var backTopView: View? = null
    /**
     * Keeps scheduleSpeedBtn to one pending reveal at a time; cleared once the delay has elapsed.
     */
    private var speedBtnPending = false

    /**
     * Reads the AIVideoBundleData argument stored under the key ai_video_data; fromData delegates
     * to it.
     */
    private val fromDataDelegate = fragmentArgs<AIVideoBundleData>("ai_video_data")
    val fromData: AIVideoBundleData by fromDataDelegate

    val viewModel: AIVideoViewModel by viewModels()

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    val listAdapter: AIVideoViewModelListAdapter by lazy {
        AIVideoViewModelListAdapter(requireContext())
    }

    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and is incremented after every
     * response, including empty ones.
     */
    private var pageNo = 1

    init {
        // 读取 show_account_login 配置，结果未使用
        AppContext.Companion.storageManager().stableStorage().getBoolean("show_account_login", false)
    }

    override fun onRefresh() {
        // 刷新
        loadData(isRefreshing())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val context = activity
        if (context != null) {
            if (KeyboardUtils.isSoftInputVisible(context)) {
                KeyboardUtils.hideSoftInput(context)
            }
        }
    }

    /**
     * Waits waitingShowTime seconds, then marks the first waiting, in-progress item that still
     * hides its speed control and rebinds it. For example, 3 gives 3000 ms; 0 or less returns
     * without setting the pending flag.
     */
    private fun scheduleSpeedBtn() {
        if (speedBtnPending) return
        val delayMs = viewModel.waitingShowTime * 1000L
        if (delayMs <= 0L) return
        speedBtnPending = true
        lifecycleScope.launch {
            delay(delayMs)
            speedBtnPending = false
            try {
                // A null view means the view was destroyed during the wait, so the adapter is left
                // alone.
                if (view == null) return@launch
                val listItem = listAdapter.getItems().firstOrNull {
                    it is AIVideoItemData && it.waiting && !it.showSpeed && it.status == AI_VIDEO_CREATE_STATUS_ING
                }
                if (listItem is AIVideoItemData) {
                    listItem.showSpeed = true
                    listAdapter.updateItem(listItem)
                }
            } catch (e: Exception) {
                Timber.e("error: $e")
            }
        }
    }

    /**
     * 加载数据
     */
    fun loadData(isRefresh: Boolean = false, needLoading: Boolean = false, isNewCreate: Boolean = false) {
        // The loading indicator shows when the caller asks for it or when nothing is displayed
        // yet.
        if (needLoading || listAdapter.isEmpty()) {
            showLoading()
        }
        // A refresh always asks for page 1. For example, with pageNo at 4 a refresh requests page
        // 1, resets pageNo to 1, and the response then moves it to 2.
        val useCurPage = if (isRefresh) 1 else pageNo
        if (isRefresh) {
            pageNo = 1
            backTopView?.let { ViewUtils.gone(it) }
        }
        viewModel.listVideo(useCurPage) { data ->
            // 请求完成，关闭「加载中」提示
            dismissLoading()
            if (data.items.isNotEmpty()) {
                // Loading more appends the page; any other load replaces the list.
                if (isLoadingMore()) { // 非刷新
                    listAdapter.addAllItems(data.items)
                    loadMoreCompleted(data.has_next)
                } else {

                    // 应用队列中 showSpeed 状态到新数据
                    if (data.items.isNotEmpty()) {
                        // If an item already on screen shows its speed control, every waiting,
                        // in-progress item in the new page shows it too; on the first load
                        // viewModel.isFirstIn has the same effect.
                        val activeItem = listAdapter.getItems().firstOrNull {
                            it is AIVideoItemData && it.waiting && it.showSpeed && it.status == AI_VIDEO_CREATE_STATUS_ING
                        }
                        for (item in data.items) {
                            // Only in-progress items receive the bottom wait tips and the speed
                            // flag.
                            if (item.status != AI_VIDEO_CREATE_STATUS_ING) continue
                            item.bottomWaitTipList = viewModel.bottomWaitTip
                            if (item.waiting && (viewModel.isFirstIn || activeItem != null)) {
                                item.showSpeed = true
                            }
                        }
                    }
                    listAdapter.clearItems()
                    listAdapter.setItems(data.items)

                    // Cleared after the first non-empty replace, so later replaces carry the speed
                    // flag only through activeItem.
                    viewModel.isFirstIn = false
                    // Only a load triggered by a new creation starts the delayed speed reveal.
                    if (isNewCreate) {
                        scheduleSpeedBtn()
                    }
                }
                emptyView?.let { ViewUtils.gone(it) }
                footerView?.let { ViewUtils.visible(it) }
            } else {
                // An empty first page switches to the empty state; an empty later page just ends
                // load-more.
                if (data.page_no == 1) {
                    listAdapter.clearItems()
                    emptyView?.let {
                        ViewUtils.visible(it)
                    }
                    footerView?.let { ViewUtils.gone(it) }
                } else if (isLoadingMore()) {
                    loadMoreCompleted(data.has_next)
                }
            }
            pageNo++

            if (!data.has_next) {
                setNoMoreText("哎呀，到底了~\n\n", false)
            }

            // Load-more is rebound on each response with a predicate that reads this response's
            // has_next.
            recyclerView?.let {
                bindLoadMore(
                    it, loadMoreController()
                ) { data.has_next }
            }
            loadMoreController().setHasMore(data.has_next)

            // Refresh completion is reported 300 ms after the data is applied.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }

        }
    }

    /** The footer says so once the last page is in. */
    fun setupLoadMoreState() {
        setNoMoreText("哎呀，到底了~\n\n", false)
    }

    /**
     * Configures the grid, adapter wrapping, load-more, the scroll listener and the back-to-top
     * button; it does nothing until recyclerView is set.
     */
    open fun setupList(refreshEnable: Boolean) {
        val list = recyclerView ?: return

        setRefreshEnable(refreshEnable)

        list.setHasFixedSize(true)
        (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val spanCount = 2
        // listAdapter acts as the data manager, so the base class's list operations work on the
        // same adapter that wrapAdapter wraps.
        setDataManager(listAdapter)
        list.layoutManager = StaggeredGridLayoutManagerWrapper(spanCount, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = wrapAdapter(listAdapter)
        loadMoreController().setLoadMoreEnable(true)
        loadMoreController().setHasMore(true)

        // Read back as a StaggeredGridLayoutManager so the scroll listener can query visible
        // positions per span.
        val manager = recyclerView?.layoutManager as StaggeredGridLayoutManager
        // The scroll listener is attached 500 ms after setup.
        lifecycleScope.launch {
            delay(500)
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Starting a drag hides the soft keyboard.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Each array holds one position per span. The smallest first position is the
                    // topmost item; for example [0, 1] gives 0.
                    val positions = manager.findFirstVisibleItemPositions(null) //获取第一个可见item的位置，每列的第一个可见item的位置
                    val firstVisibleItem = positions.minOrNull() ?: 0

                    val lastVisiblePositions = manager.findLastVisibleItemPositions(null) //获取最后一个可见item的位置
                    val lastVisibleItem = lastVisiblePositions.maxOrNull() ?: 0

                    val totalCount = manager.itemCount //总item数

                    // The back-to-top button is hidden only while the first item is visible and
                    // shown in every other case.
                    if (firstVisibleItem == 0) {
                        backTopView?.let { ViewUtils.gone(it) }
                    } else if (lastVisibleItem >= totalCount - 1) {
                        backTopView?.let { ViewUtils.visible(it) }
                    } else {
                        backTopView?.let { ViewUtils.visible(it) }
                    }
                }
            })
        }

        try {
            backTopView?.let {
                // A click jumps to position 0 with no offset and hides the button again.
                it.onClick {
                    (recyclerView?.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(0, 0)
                    backTopView?.let { btv ->
                        ViewUtils.gone(btv)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("error: $e")
        }

    }

}
