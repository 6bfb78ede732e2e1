/*
 * Shows a paged list of image-editing history records; tapping one opens an AI chat session and a
 * long press offers rename, delete and pin actions. initViews connects the injected adapter to the
 * base list and load-more machinery, onRefresh checks login first, and loadHistories fetches pages
 * through the view model and merges them into histories and the adapter. The page counter and
 * histories are shared by first loads, refreshes and load-more calls, and each response moves the
 * counter on by one. The action popup is built once and reused, with its listener replaced for the
 * pressed item on every long press.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.adapter.list.BaseLinearLayoutManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.app.LoginState
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.presentation.dialog.HistoryOperationPopup
import com.solvinix.mainapp.aidraw.data.AIDrawHistory
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistoryAdapter
import com.solvinix.mainapp.aipimg.AIPImgViewModel
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_ai_p_img_history.*
import javax.inject.Inject
import cn.gravity.android.showEdit
import cn.gravity.android.showDelete

/**
 * Open for subclassing; mainNavigator and historyDrawAdapter are lateinit injected fields and must
 * be set before onViewPrepared calls initViews.
 */
open class AIPImgHistoryBaseFragment : BaseListFragment<Any?>() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var historyDrawAdapter: AIDrawHistoryAdapter

    /**
     * Created on the first long press and reused for every later one.
     */
    private var actionPopup: HistoryOperationPopup? = null
    val viewModel: AIPImgViewModel by viewModels()
    /**
     * Only this class can replace the list reference, though callers can read and mutate the list
     * itself.
     */
    var histories = mutableListOf<AIDrawHistory>()
        private set

    // Next page number to request
    var page = 1

    private fun initViews() {
        historyEmptyPImg.setEmptyText(
            "没有相关修图记录"
        )
        val list = rvPImgHistory
        // Pull-to-refresh is turned off; more pages come through load more, which is enabled at
        // the end of this method.
        setRefreshEnable(false)
        list.setHasFixedSize(true)
        val itemAnimator: RecyclerView.ItemAnimator? = list.itemAnimator
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        setDataManager(historyDrawAdapter)
        list.layoutManager = BaseLinearLayoutManager(requireContext())
        list.adapter = wrapAdapter(historyDrawAdapter)

        historyDrawAdapter.setClickListener(object : AIDrawHistoryAdapter.OnHistoryClickListener {
            override fun onItemLongClick(position: Int, data: AIDrawHistory, view: View) {
                showActionPop(position, data, view)
            }

            override fun onItemClick(data: AIDrawHistory) {
                // Blocked users get no navigation at all.
                if (LoginState.isBlocked()) {
                    return
                }
                // Opens the chat in image-modification mode, seeded with this record's session and
                // model group.
                val bundle = AIChatBundleData(
                    -1,
                    data.title,
                    fromSessionId = data.session_id,
                    fromModelName = data.model_group_name,
                    fromModelID = data.model_group_id,
                    fromModifyImg = true
                )
                mainNavigator.openAiChat(bundle)
            }


        })
        loadMoreController().setAutoLoadMore(true)
        loadMoreController().setLoadMoreEnable(true)
    }

    private fun showActionPop(position: Int, data: AIDrawHistory, view: View) {
        if (actionPopup == null) {
            actionPopup = HistoryOperationPopup(requireContext())
        }
        actionPopup?.apply {
            // The pin entry's text follows whether the record is pinned right now.
            updateTopText(
                data.is_stick
            )
            // Setting a new listener on each show ties the actions to this long-pressed item's
            // position and data.
            setOnItemClick(object : HistoryOperationPopup.HistoryOperationListener {
                override fun onModify() {
                    requireActivity().showEdit {
                        text = data.title
                        callback = {
                            showLoadingDialog()
                            viewModel.modifyDrawName(data.session_id, it) { request ->
                                dismissLoadingDialog()
                                if (request.succeed) {
                                    // The record is changed in place and rebound, so no reload is
                                    // needed.
                                    data.title = it
                                    historyDrawAdapter.updateItem(data)
                                    ToastUtils2.showToast("修改成功")
                                } else {
                                    ToastUtils2.showToast("修改失败")
                                }
                            }
                        }
                    }
                }

                override fun onDelete() {
                    requireActivity().showDelete {
                        message = "确定删除当前记录吗？"
                        onConfirm = {
                            val adapter = historyDrawAdapter
                            showLoadingDialog()
                            viewModel.drawDel(data.session_id) { result ->
                                dismissLoadingDialog()
                                if (result.succeed) {
                                    // Removes by the position captured when the popup was opened.
                                    adapter.removeItemAt(position)
                                    adapter.notifyDataSetChanged()
                                    if (adapter.isEmpty()) {
                                        historyEmptyPImg.visible()
                                    }
                                } else {
                                    ToastUtils2.showToast("删除失败")
                                }
                            }
                        }
                    }
                }

                override fun onTop() {
                    showLoadingDialog()
                    // Asks for the opposite of the current pin state; on success the list is
                    // fetched again from page 1 instead of being edited locally.
                    viewModel.drawStick(data.session_id, !data.is_stick) { result ->
                        dismissLoadingDialog()
                        if (result.succeed) {
                            loadHistories(true)
                        } else {
                            // The message follows the state being left: a pinned item means
                            // unpinning failed.
                            ToastUtils2.showToast(if (data.is_stick) "取消置顶失败" else "置顶失败")
                        }
                    }
                }
            })
            showAtAnchor(view)
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val navigationBar = NbPImgHistory
        navigationBar.setMode(0)
        navigationBar.setRightVisible(false)
        navigationBar.setBackVisible(true)

        navigationBar.setOnBackClickListener(AIPImgHistoryClickListener(this))
        initViews()
        // Search only responds here when the list is empty, by reporting that there are no
        // records.
        containerPImgSearch.onDebouncedClick {
            if (historyDrawAdapter.isEmpty()) {
                ToastUtils2.showToast("没有相关修图记录")
            }
        }
    }


    override fun getLayoutId(): Any = R.layout.fragment_ai_p_img_history

    override fun onRefresh() {
        // Logged-out users trigger no request; both indicators are closed so the list does not
        // stay in a loading state.
        if (!AppContext.appDataSource().isLoggedIn(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        loadHistories(isRefreshing())
    }

    fun loadHistories(isRefresh: Boolean, keyword: String = "") {
        showLoadingDialog()
        // A refresh always asks for page 1 and resets the counter. For example, a refresh requests
        // 1 and leaves page at 2, then the next load more requests 2 and leaves 3.
        val properPage = if (isRefresh) 1 else page
        if (isRefresh) {
            page = 1
        }
        viewModel.loadHistory(keyword, properPage) { page ->
            dismissLoadingDialog()
            if (page.has_next) {
                historyEmptyPImg.gone()
                rvPImgHistory.visible()
                // While more pages remain, load more appends only the new items to the adapter,
                // and a first load or refresh replaces everything.
                if (isLoadingMore()) {
                    histories.addAll(page.items)
                    historyDrawAdapter.addAllItems(page.items)
                    loadMoreCompleted(page.has_next)
                } else {
                    histories.clear()
                    histories.addAll(page.items)
                    historyDrawAdapter.setItems(histories)
                }
            } else {
                // On the last page the empty view shows only when nothing was loaded before and
                // this page is empty too; otherwise the whole histories list is pushed to the
                // adapter.
                if (histories.isEmpty() && page.items.isEmpty()) {
                    historyEmptyPImg.visible()
                    rvPImgHistory.gone()
                } else {
                    historyEmptyPImg.gone()
                    rvPImgHistory.visible()
                    if (!isLoadingMore()) {
                        histories.clear()
                    }
                    histories.addAll(page.items)
                    historyDrawAdapter.setItems(histories)
                }
            }
            // The lambda parameter shadows the field, so the counter is qualified; it advances
            // after every response, the last page included.
            this@AIPImgHistoryBaseFragment.page = this@AIPImgHistoryBaseFragment.page.plus(1)

            if (!page.has_next) {
                setNoMoreText("哎呀，到底了~", false)
            }
            // The load-more trigger is bound again after each response, with a check that returns
            // whether this page reported more.
            bindLoadMore(
                rvPImgHistory,
                loadMoreController()
            ) { page.has_next }

            loadMoreCompleted(page.has_next)
            refreshCompleted()
        }
    }
}
