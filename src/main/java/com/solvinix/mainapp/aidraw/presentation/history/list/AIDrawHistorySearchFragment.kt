/*
 * Runs a keyword search over the user's AI drawing records in one of two modes set by the fromTy
 * argument: 0 searches drawing history into a linear list, and any other value searches works into
 * a two-column staggered grid. The search box drives performSearch. It asks AIDrawViewModel for a
 * page using the shared nextCursor, then in its callback fills the adapter, toggles the
 * empty-state container and reports completion to the pull-to-refresh helper. setUpList chooses
 * the adapter once, and performSearch writes into the adapter that matches the same fromTy value.
 * History rows also have a long-press popup to pin, rename or delete a record, and each result is
 * broadcast through AIDrawEventBus.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.logging.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.solvinix.mainapp.aichat.presentation.dialog.HistoryOperationPopup
import com.solvinix.mainapp.aichat.presentation.dialog.TextInputDialog
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.AIDrawHistory
import com.solvinix.mainapp.aidraw.data.AIDrawUpdate
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.solvinix.mainapp.aipimg.presentation.Preconditions

/**
 * Hilt injects the navigator and history adapter. onViewPrepared, loadData, the loading dialog and
 * the pull-to-refresh helpers used below come from the superclass chain.
 */
@AndroidEntryPoint
class AIDrawHistorySearchFragment : Hilt_AIDrawHistorySearchFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var drawHistoryAdapter: AIDrawHistoryAdapter

    /**
     * Built lazily because requireContext only works once the fragment is attached; it is first
     * used in setUpList.
     */
    private val favoriteAdapter by lazy {
        AIDrawFavoriteAdapter(requireContext())
    }

    /**
     * Mode switch read from the fragment arguments: 0 selects history search, 2 selects works
     * search with isHistory set, and any other value selects works search without it.
     */
    val fromTy: Int by fragmentArgument("ai_draw_data_from_ty")

    val viewModel: AIDrawViewModel by viewModels()

    /**
     * Paging cursor passed to the view model on each search and replaced by data.next_cursor from
     * every response.
     */
    private var nextCursor: String = ""

    /**
     * Keyword of the search that nextCursor belongs to.
     */
    private var searchedKey: String = ""

    /**
     * Backing list for drawHistoryAdapter. It is cleared at the start of every performSearch and
     * then refilled from the response.
     */
    private var historyItems: MutableList<AIDrawHistory> = ArrayList()

    /**
     * Collects every works page received, but the favorite adapter is fed each page directly
     * rather than this list.
     */
    private var favoriteItems: MutableList<AIDrawWorks> = ArrayList()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Applied to the activity window, so pan mode lasts for the whole activity. With pan, the
        // window shifts to keep the focused search box above the keyboard instead of resizing the
        // layout.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<AppNavigationBar>(R.id.NbDrawHistorySearch).apply {
            setNavigationStyle(0)
            clearRightActions()
            setTitleText("")
            showBackButton(true)
            // Back finishes the hosting activity instead of popping a back-stack entry.
            setOnBackClickListener {
                requireActivity().finish()
            }
        }

        // Kept in a field so onDestroy can remove this same instance. Only afterTextChanged does
        // work: it shows the clear icon while the trimmed text is non-empty, so typing only spaces
        // keeps the icon hidden.
        searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { text: Editable ->
                    try {
                        // Any exception from the view lookup or visibility change is logged
                        // instead of escaping the text callback.
                        view?.findViewById<ImageView>(R.id.ivClear)?.visibleOrGone(text.trim().isNotEmpty())
                    } catch (error: Exception) {
                        Logger.error("error: $error")
                    }
                }
            }
        }

        requireView().findViewById<EditText>(R.id.etSearch)?.apply {
            // Focus and the keyboard are requested right away, so the user can type without
            // tapping the box first.
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(this)

            addTextChangedListener(searchWatcher)

            // 点击软键盘搜索按钮
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the IME search action; other actions return false
                    // and keep their default handling.
                    performSearch()
                    true
                } else {
                    false
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.ivClear)?.apply {
            onClick {
                view?.findViewById<EditText>(R.id.etSearch)?.apply {
                    // Clearing the text fires searchWatcher, which then hides this icon because
                    // the trimmed text is empty.
                    setText("")
                }
            }
        }

        setUpList()
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_ai_draw_history_search
    }

    /**
     * Entry point for the initial load. Without a login it only finishes the refresh and load-more
     * states, passing true, and sends no request.
     */
    override fun onRefresh() {
        if (!AppContext.loginStateManager.checkLogin(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        performSearch()
    }

    internal fun performSearch() {
        val nameEt = requireView().findViewById<EditText>(R.id.etSearch)
        val key = nameEt.text.toString()
        // Blank or whitespace-only input shows a hint toast and returns without touching the list
        // or the cursor.
        if (key.trim().isEmpty()) {
            ToastUtils2.show("输入要搜索的绘画名称")
            return
        }
        if (key != searchedKey) {
            searchedKey = key
            nextCursor = ""
        }
        historyItems.clear()
        if (fromTy == 0) {
            viewModel.loadHistoryDraw(key, nextCursor) { data ->
                KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.etSearch))
                // The cursor is stored before the list is updated, so the next request continues
                // from this page.
                nextCursor = data.next_cursor
                // While more pages follow, the empty-state view is hidden and items are appended,
                // and the final page decides between the empty view and the list. For
                // example, a last page with zero items and nothing collected shows the empty
                // container, while a last page with three items hides it, fills the list and
                // scrolls to the top.
                if (data.has_next) {
                    requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty).gone()
                    historyItems.addAll(data.items)
                    drawHistoryAdapter.setItems(historyItems)
                } else {
                    if (historyItems.isNullOrEmpty() && data.items.isNullOrEmpty()) {
                        drawHistoryAdapter.setItems(historyItems)
                        requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty).visible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty).gone()
                        historyItems.addAll(data.items)
                        drawHistoryAdapter.setItems(historyItems)
                        // 滚动到顶部
                        requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList).scrollToPosition(0)
                    }
                }
                // 通知 ptr
                bindLoadMore(
                    requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList),
                    loadMoreController()
                ) { data.has_next }
                // 数据加载完成
                loadMoreCompleted(data.has_next)
                // bindLoadMore reads data.has_next through its lambda, and loadMoreCompleted
                // receives the same flag, so load-more follows the latest response.
                // refreshCompleted then ends any pull-down indicator.
                refreshCompleted()
            }
        } else {
            viewModel.loadWorksDraw(
                key,
                nextCursor,
                favorite = fromTy == 2
            ) { data ->
                KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.etSearch))
                // This callback ends the request, so any loading dialog still showing is closed
                // here.
                dismissLoadingDialog()
                nextCursor = data.next_cursor
                // An empty page clears the grid by passing an empty list and shows the empty-state
                // container.
                if (data.items.isNullOrEmpty()) {
                    favoriteAdapter.setItems(emptyList(), true)
                    requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty).visible()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.containerHistorySearchEmpty).gone()

                    val items = data.items
                    // isRefreshing separates a pull-down refresh from a load-more. Both paths
                    // append to favoriteItems and differ only in the flag passed to setItems.
                    if (isRefreshing()) {
                        //下拉刷新
                        favoriteItems.addAll(items)
                        favoriteAdapter.setItems(items, false)
                    } else {
                        //上拉刷新
                        favoriteItems.addAll(items)
                        favoriteAdapter.setItems(items, true)
                    }
                }

                // 通知 ptr
                bindLoadMore(
                    requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList),
                    loadMoreController()
                ) { data.has_next }
                // 数据加载完成
                loadMoreCompleted(data.has_next)
                refreshCompleted()
            }
        }
    }

    /**
     * Configures the RecyclerView for the mode in fromTy. Refresh starts on and load-more starts
     * off until a search result calls bindLoadMore.
     */
    private fun setUpList() {

        val rv = requireView().findViewById<RecyclerView>(R.id.rvHistorySearchList)

        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Change animations are turned off, so updateItem after a rename redraws the row without a
        // cross-fade.
        if (fromTy == 0) {
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            bindAdapter(drawHistoryAdapter)
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = wrapAdapter(drawHistoryAdapter)
            drawHistoryAdapter.setShowHeader(false)
            drawHistoryAdapter.setClickListener(object : AIDrawHistoryAdapter.OnHistoryClickListener {
                // The popup is first rebound to this row so its actions use this position and
                // record, then shown anchored to the pressed view.
                override fun onItemLongClick(position: Int, data: AIDrawHistory, view: View) {
                    setActionPop(position, data)
                    actionPopup?.showAtAnchor(view)
                }

                override fun onItemClick(data: AIDrawHistory) {
                    mainNavigator.openAiDraw(data.toAIDrawBundleData())
                }
            })
        } else {
            bindAdapter(favoriteAdapter)
            // Works mode uses two vertical columns of a staggered grid, so each cell keeps its own
            // height.
            rv.layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            rv.adapter = wrapAdapter(favoriteAdapter)
            favoriteAdapter.setOnItemActionListener(object : AIDrawFavoriteAdapter.OnItemActionListener {
                override fun onItemLongClick(position: Int, data: Any) = Unit

                // Anything that is not an AIDrawWorks is ignored. The isFavorite flag chooses
                // between sending the favorite request and opening the works screen.
                override fun onItemAction(position: Int, data: Any, isFavorite: Boolean) {
                    if (data is AIDrawWorks) {
                        if (isFavorite) {
                            // On success the works object is posted on the event bus. On failure
                            // the server's errorMsg is shown, or a generic failure toast when that
                            // message is empty.
                            viewModel.favoriteDraw(data.favorite, 0, data.messageId, { resp ->
                                if (resp.succeed) {
                                    AIDrawEventBus.instance.postWorkUpdate(data)
                                } else {
                                    data.favorite = !data.favorite
                                    if (resp.errorMsg.isNotEmpty()) {
                                        ToastUtils2.show(resp.errorMsg)
                                    } else {
                                        ToastUtils2.show("操作失败")
                                    }
                                }
                            })
                        } else {
                            mainNavigator.openAiDrawDetail(data)
                        }
                    }
                }
            })
        }

        loadMoreController().setRefreshEnabled(true)
        loadMoreController().setLoadMoreEnabled(false)

    }

    private var searchWatcher: TextWatcher? = null

    /**
     * Removes the watcher while the view still exists; if the view is gone, the null checks skip
     * the call.
     */
    override fun onDestroy() {
        view?.findViewById<EditText>(R.id.etSearch)?.apply {
            removeTextChangedListener(searchWatcher)
        }
        super.onDestroy()
    }

    /**
     * actionPop
     */
    private var actionPopup: HistoryOperationPopup? = null

    /**
     * 设置ActionPop
     */
    private fun setActionPop(position: Int, history: AIDrawHistory) {
        // The popup is created once and reused. Each long-press only updates its top label and
        // replaces its listener.
        if (actionPopup == null) {
            val context = requireContext()
            actionPopup = HistoryOperationPopup(context)
        }
        actionPopup?.apply {
            updateTopText(history.is_stick)
            // The listener captures position and history from this call, so every action targets
            // the row that was long-pressed most recently.
            setOnItemClick(object : HistoryOperationPopup.HistoryOperationListener {
                override fun onTop() {
                    showLoadingDialog()
                    // The request asks for the opposite of the current pin state, and the toasts
                    // use the same value to word success or failure.
                    val isStick = !history.is_stick
                    viewModel.drawStick(history.session_id, isStick) { resp ->
                        dismissLoadingDialog()
                        if (resp.succeed) {
                            // Only success broadcasts the change; failure just shows a toast.
                            AIDrawEventBus.instance.postInfoUpdate(AIDrawUpdate(history, 3))
                            if (isStick) {
                                ToastUtils2.show("置顶成功")
                            } else {
                                ToastUtils2.show("取消置顶成功")
                            }
                        } else {
                            if (isStick) {
                                ToastUtils2.show("置顶失败")
                            } else {
                                ToastUtils2.show("取消置顶失败")
                            }
                        }
                    }
                }

                override fun onModify() {
                    // The rename dialog opens with the current title, and the name from its
                    // callback goes to modifyDrawName.
                    Preconditions.showRenameDialog(requireActivity()) { dialog: TextInputDialog ->
                        dialog.text = history.title
                        dialog.callback = { name ->
                            viewModel.modifyDrawName(history.session_id, name) { resp ->
                                dismissLoadingDialog()
                                if (resp.succeed) {
                                    // The record is edited in place and the adapter refreshes that
                                    // item, then the updated record is broadcast.
                                    history.title = name
                                    drawHistoryAdapter.updateItem(history)
                                    ToastUtils2.show("修改成功")
                                    AIDrawEventBus.instance.postInfoUpdate(AIDrawUpdate(history, 1))
                                } else {
                                    ToastUtils2.show("修改失败")
                                }
                            }
                        }
                    }
                }

                override fun onDelete() {
                    Preconditions.showDeleteConfirmDialog(requireActivity()) { dialog: ConfirmDeleteDialog ->
                        dialog.message = "确定删除当前绘画吗？"
                        dialog.onConfirm = {
                            viewModel.drawDel(history.session_id) { resp ->
                                dismissLoadingDialog()
                                if (resp.succeed) {
                                    with(drawHistoryAdapter) {
                                        // Removes the row at the position captured at long-press
                                        // time, then notifyDataSetChanged rebinds every row so
                                        // later positions stay in step.
                                        removeItemAt(position)
                                        notifyDataSetChanged()
                                    }
                                    AIDrawEventBus.instance.postInfoUpdate(AIDrawUpdate(history, 2))
                                    // When the last row is removed, the empty container is shown.
                                    if (isEmpty()) {
                                        requireView().findViewById<LinearLayout>(R.id.containerHistoryEmpty).visible()
                                    }
                                } else {
                                    ToastUtils2.show("删除失败")
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
