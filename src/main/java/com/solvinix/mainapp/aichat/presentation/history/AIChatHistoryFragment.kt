/*
 * Shows the user's AI chat sessions as a cursor-paged list, with actions to open, rename, delete
 * and pin or unpin a session. AIChatViewModel.loadHistoryChat feeds onLoadData, which appends each
 * page to historyItems, hands the whole list to the injected adapter and switches between the
 * empty placeholder and the search entry. nextCursor and historyItems persist between calls and
 * are reset together whenever a first-page reload is requested. A long press fills one reusable
 * popup whose actions call the view model, then either patch the adapter in place or reload from
 * the first page.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AIChatHistory
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aichat.presentation.dialog.HistoryOperationPopup
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ai_chat_history.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.gravity.android.showEdit
import cn.gravity.android.showDelete

@AndroidEntryPoint
class AIChatHistoryFragment : Hilt_AIChatHistoryFragment<Any>() {

    @Inject
    lateinit var historyChatAdapter: AIChatHistoryAdapter
    val viewModel by viewModels<AIChatViewModel>()
    @Inject
    lateinit var mainNavigator: MainNavigator
    private var actionPop: HistoryOperationPopup? = null
    /**
     * True until the first onResume has run.
     */
    private var firstResume = true
    /**
     * An empty cursor requests the first page; after each response it holds the server's
     * next_cursor.
     */
    private var nextCursor: String = ""
    /**
     * Passed unchanged to every history request.
     */
    private var searchKey = ""
    /**
     * Holds every page loaded so far; each response passes this whole list to the adapter, not
     * just the new items.
     */
    private var historyItems = mutableListOf<AIChatHistory>()

    override fun provideLayout(): Any = R.layout.fragment_ai_chat_history

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Configures the navigation bar with no divider and a visible back button, and routes its
        // clicks through a listener bound to this fragment.
        NbChatHistory.apply {
            setMode(0)
            setDividerVisible(false)
            setBackVisible(true)
            setNavigationListener(AIChatHistoryFragmentClickListener(this@AIChatHistoryFragment))
        }
        containerSearch.onDebouncedClick {
            // With no rows loaded the search entry does not open the agent screen and shows a "no
            // related sessions" toast instead.
            if (historyChatAdapter.isEmpty()) {
                ToastUtils2.showToast("没有相关会话")
                return@onDebouncedClick
            }
            mainNavigator.openAgent(AgentData(2))
        }
        setupList()
        // The first load waits 300 ms and shows the progress dialog; nextCursor is still empty
        // here, so it fetches page one.
        lifecycleScope.launch {
            delay(300)
            onLoadData(showProgress = true)
        }
    }

    override fun onRefresh() {
        // When offline, both the refresh and load-more states are closed, and load-more gets true,
        // the same flag onLoadData passes when has_next holds.
        if (!AppContext.networkState().isConnected(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        // Neither the cursor nor the list is reset, so the response is appended as the next page.
        onLoadData()
    }

    private fun setupList() {
        rvHistoryList.apply {
            setRefreshEnabled(false)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(historyChatAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(historyChatAdapter)
            historyChatAdapter.setOnItemClickListener(object : AIChatHistoryAdapter.OnHistoryItemClickListener {
                override fun onItemClick(itemChat: AIChatHistory) {
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = -1,
                            fromTitle = itemChat.title,
                            fromSessionId = itemChat.session_id,
                            fromPublic = itemChat.sync_square,
                            fromModelName = itemChat.model_name,
                            fromModelID = itemChat.model_id,
                            fromTemperature = itemChat.temperature
                        )
                    )
                }

                // The position captured here is the index that a later delete removes.
                override fun onItemLongClick(position: Int, itemChat: AIChatHistory, v: View) {
                    setActionPop(position, itemChat)
                    actionPop?.showAtAnchor(v)
                }
            })
            loadMoreController().setLoadMoreEnabled(true)
            loadMoreController().setAutoLoadMore(true)
        }
    }

    private fun setActionPop(position: Int, data: AIChatHistory) {
        // The popup is built once and reused; its listener is replaced on each long press so the
        // callbacks see the current item and position.
        if (actionPop == null) actionPop = HistoryOperationPopup(requireContext())
        actionPop?.apply {
            updateTopText(data.is_stick)
            setOnItemClick(object : HistoryOperationPopup.HistoryOperationListener {
                override fun onModify() {
                    requireActivity().showEdit {
                        text = data.title
                        callback = { newTitle ->
                            showLoadingDialog() // 显示加载框
                            viewModel.modifyChatName(data.session_id, newTitle) {
                                dismissLoadingDialog() // 关闭加载框
                                if (it.succeed) {
                                    // The shared item object is edited in place and only its row
                                    // is refreshed, with no reload.
                                    data.title = newTitle
                                    historyChatAdapter.updateItem(data)
                                } else {
                                    ToastUtils2.showToast("修改失败")
                                }
                            }
                        }
                    }
                }

                override fun onDelete() {
                    requireActivity().showDelete {
                        onConfirm = {
                            showLoadingDialog() // 显示加载框
                            viewModel.chatDel(data.session_id) {
                                dismissLoadingDialog() // 关闭加载框
                                if (it.succeed) {
                                    // The row is removed by its long-press index and the whole
                                    // list is rebound; the placeholder appears once the last row
                                    // is gone.
                                    historyChatAdapter.removeItemAt(position)
                                    historyChatAdapter.notifyDataSetChanged()
                                    if (historyChatAdapter.isEmpty()) {
                                        containerHistoryEmpty.visible()
                                    }
                                } else {
                                    ToastUtils2.showToast("删除失败")
                                }
                            }
                        }
                    }
                }

                override fun onTop() {
                    showLoadingDialog() // 显示加载框
                    // Sends the inverse of the current pin flag; on success the first page is
                    // reloaded instead of patching the row, so the server's order is shown.
                    viewModel.chatStick(data.session_id, !data.is_stick) {
                        dismissLoadingDialog() // 关闭加载框
                        if (it.succeed) {
                            onLoadData(isFirstPage = true)
                        } else {
                            // The toast wording follows the pin state from before the request.
                            ToastUtils2.showToast(if (data.is_stick) "取消置顶失败" else "置顶失败")
                        }
                    }
                }
            })
        }
    }

    private fun onLoadData(showProgress: Boolean = false, isFirstPage: Boolean = false) {
        if (showProgress)
            showLoadingDialog()
        // Clearing first makes the response replace the list rather than extend it.
        if (isFirstPage) {
            historyItems.clear()
            nextCursor = ""
        }
        viewModel.loadHistoryChat(this.searchKey, nextCursor) {
            dismissLoadingDialog()
            // The cursor is saved before any branching, so the next load continues from this
            // response.
            nextCursor = it.next_cursor

            if (it.has_next) {
                containerHistoryEmpty.gone()
                containerSearch.visible()
                historyItems.addAll(it.items)
                historyChatAdapter.setItems(historyItems)
            } else {
                // The placeholder shows only when nothing was loaded at all. For example, page one
                // with has_next false, no items and an empty historyItems shows the placeholder
                // and hides search. Any other case appends the items, as the has_next branch does.
                if (historyItems.isNullOrEmpty() && it.items.isNullOrEmpty()) {
                    containerHistoryEmpty.visible()
                    containerSearch.gone()
                } else {
                    containerHistoryEmpty.gone()
                    containerSearch.visible()
                    historyItems.addAll(it.items)
                    historyChatAdapter.setItems(historyItems)
                }
            }
            // On the last page the "reached the bottom" text is set.
            if (!it.has_next) {
                setNoMoreText("哎呀，到底了~", false)
            }
            // 更新分页控制器状态
            bindLoadMore(rvHistoryList, loadMoreController()) { it.has_next } // 是否还有更多数据
            // Load-more stays enabled exactly while the server reports more pages.
            loadMoreCompleted(it.has_next)
            refreshCompleted()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onViewPrepared has already scheduled the initial
        // delayed load, so the same page is not requested twice.
        if (firstResume) {
            firstResume = false
        } else {
            onLoadData(isFirstPage = true)  // 从其他页面返回时重新加载
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
