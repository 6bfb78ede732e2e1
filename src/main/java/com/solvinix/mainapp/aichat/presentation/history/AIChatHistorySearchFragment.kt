/*
 * Implements a search screen over the user's AI chat history. Typed text drives the clear icon,
 * and a search request goes through AIChatViewModel. The results fill a list that uses the
 * load-more machinery of BaseListFragment. The cursor and historyItems fields are shared state
 * between requests: each response replaces the cursor and refills the list the adapter shows.
 * Tapping a row opens that chat through MainNavigator. A long press shows one reused popup that
 * renames, removes or pins the row.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.log.Logger
import cn.gravity.android.ifNotNull
import cn.gravity.android.showDelete
import cn.gravity.android.showEdit
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.showSkip
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.widget.dialog.toast
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AIChatHistory
import com.solvinix.mainapp.aichat.presentation.AIChatViewModel
import com.solvinix.mainapp.aichat.presentation.dialog.HistoryOperationPopup
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_chat_history_search.*
import javax.inject.Inject

@AndroidEntryPoint
class AIChatHistorySearchFragment : Hilt_AIChatHistorySearchFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun getLayoutId(): Any = R.layout.fragment_ai_chat_history_search
    /**
     * Kept as a field so onDestroy can remove the same instance that was added to etSearch.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Created on the first long press and reused afterwards, rebound to the pressed item each
     * time.
     */
    private var actionPop: HistoryOperationPopup? = null

    val viewModel by viewModels<AIChatViewModel>()

    @Inject
    lateinit var historyChatAdapter: AIChatHistoryAdapter

    /**
     * Holds the next_cursor of the latest response. It starts empty and is passed with the next
     * request.
     */
    private var cursor = ""
    /**
     * The key of the latest search. A different key starts again from an empty cursor.
     */
    private var lastKey = ""
    /**
     * The list handed to the adapter. It is cleared at the start of every search and refilled from
     * the response.
     */
    private val historyItems = mutableListOf<AIChatHistory>()

    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Makes the window pan rather than resize when the keyboard opened further down appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onViewReady(view, savedInstanceState)
        NbChatHistorySearch.apply {
            setMode(0)
            setBackVisible(true)
            setTitle("")
            showBackButton(true)
            // Toolbar clicks are delegated to a listener that holds a reference to this fragment.
            setListener(AIChatHistorySearchClickListener(this@AIChatHistorySearchFragment))
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                // Shows the clear icon only when the trimmed text is non-empty, so input of only
                // spaces keeps it hidden. Any exception is logged, not rethrown.
                editable.ifNotNull {
                    try {
                        ivClear?.showSkip(trim().isNotEmpty())
                    } catch (e: Exception) {
                        Logger.e("error: $e")
                    }
                }
            }
        }

        etSearch?.apply {
            // Focus is taken and the keyboard opened at once so the user can type without tapping
            // the field.
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            KeyboardUtils.showSoftInput(etSearch)
            addTextChangedListener(textWatcher)
            setOnEditorActionListener(AIChatHistorySearchEditorActionListener(this@AIChatHistorySearchFragment))
        }
        ivClear?.onClick {
            // Setting empty text fires afterTextChanged again, which hides ivClear.
            etSearch?.setText("")
        }

        setupRecyclerView()


    }

    fun searchHistory() {
        val key = etSearch.text.toString()
        // A blank or whitespace-only key shows a prompt toast and returns before any request,
        // leaving the cursor and list unchanged.
        if (key.trim().isEmpty()) {
            toast("输入要搜索的会话名称")
            return
        }
        historyItems.clear()
        if (key != lastKey) {
            cursor = ""
            lastKey = key
        }
        viewModel.loadHistoryChat(key, cursor) { resp ->
            KeyboardUtils.hideSoftInput(etSearch)
            cursor = resp.next_cursor
            // When more pages exist, the items are shown without touching the empty view.
            // Otherwise the empty container appears only if both the list and the response are
            // empty. A non-empty last page hides the container and scrolls to the top.
            if (resp.has_next) {
                historyItems.addAll(resp.items)
                historyChatAdapter.setItems(historyItems)
            } else {
                if (historyItems.isEmpty() && resp.items.isNullOrEmpty()) {
                    historyChatAdapter.setItems(historyItems)
                    containerHistorySearchEmpty.visible()
                } else {
                    containerHistorySearchEmpty.gone()
                    historyItems.addAll(resp.items)
                    historyChatAdapter.setItems(historyItems)
                    rvHistorySearchList.scrollToPosition(0)
                }
            }

            // The load-more footer state and the refresh indicator are finished with the
            // response's has_next value.
            bindLoadMore(
                rvHistorySearchList,
                loadMoreController
            ) { resp.has_next }
            loadMoreCompleted(resp.has_next)
            refreshCompleted()
        }
    }

    private fun setupRecyclerView() {
        rvHistorySearchList.apply {
            setRefreshEnabled(false)

            // With change animations off, updateItem redraws a row without a cross-fade. The cast
            // assumes the default animator is a SimpleItemAnimator.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // 设置适配器
            setDataManager(historyChatAdapter)

            // 设置布局管理器
            layoutManager = LinearLayoutManager(requireContext())

            // 绑定适配器
            adapter = wrapAdapter(historyChatAdapter)

            historyChatAdapter.setShowHeaders(false)
            // 设置点击监听器
            historyChatAdapter.setOnItemClickListener(object :
                AIChatHistoryAdapter.OnHistoryItemClickListener {
                // Opens the chat with the session, square-sync flag and model settings of the
                // tapped history item.
                override fun onItemClick(
                    item: AIChatHistory
                ) {
                    // 处理历史记录项点击事件
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            -1,
                            item.title,
                            fromSessionId = item.session_id,
                            fromPublic = item.sync_square,
                            fromModelName = item.model_name,
                            fromModelID = item.model_id,
                            fromTemperature = item.temperature
                        )
                    )
                }

                override fun onItemLongClick(
                    position: Int,
                    item: AIChatHistory,
                    view: View
                ) {
                    setActionPop(position, item)

                    actionPop?.showAtAnchor(view)
                }

            })
        }
        // Load more stays enabled, and the footer is not hidden automatically once no pages
        // remain.
        loadMoreController.setLoadMoreEnabled(true)
        loadMoreController.setAutoHideWhenNoMore(false)
    }

    private fun setActionPop(
        position: Int,
        item: AIChatHistory
    ) {
        if (actionPop == null)
            actionPop = HistoryOperationPopup(requireContext())


        actionPop?.let { pop ->
            pop.updateTopText(item.is_stick)
            pop.setOnItemClick(object : HistoryOperationPopup.HistoryOperationListener {
                override fun onModify() {
                    // The rename is sent first; only a successful one changes the local item's
                    // title and refreshes its row.
                    requireActivity().showEdit {
                        text = item.title
                        callback = { str ->
                            showLoadingDialog()
                            viewModel.modifyChatName(item.session_id, str) {
                                dismissLoadingDialog()
                                if (it.succeed) {
                                    item.title = str
                                    historyChatAdapter.updateItem(item)
                                } else toast("修改失败")
                            }
                        }
                    }
                }

                override fun onDelete() {

                    requireActivity().showDelete {
                        onConfirm = {
                            showLoadingDialog()
                            viewModel.chatDel(item.session_id) {
                                dismissLoadingDialog()
                                // Once the server has deleted the chat, removes by the position
                                // captured at long-press time, then redraws the whole list.
                                if (it.succeed) {
                                    historyChatAdapter.removeItemAt(position)
                                    historyChatAdapter.notifyDataSetChanged()
                                } else toast("删除失败")
                            }
                        }
                    }

                }

                override fun onTop() {
                    showLoadingDialog()
                    // Requests the opposite of the current pin state. The toast reads
                    // item.is_stick before a successful request flips it. For example, with is_stick
                    // false the request sends true and success shows the pin-succeeded text.
                    viewModel.chatStick(item.session_id, !item.is_stick) {
                        dismissLoadingDialog()
                        if (it.succeed) {
                            toast(if (item.is_stick) "取消置顶成功" else "置顶成功")
                            item.is_stick = !item.is_stick
                            historyChatAdapter.updateItem(item)
                        } else toast(
                            if (item.is_stick) "取消置顶失败" else "置顶失败"
                        )
                    }
                }

            })
        }


    }

    override fun onRefresh() {
        // When offline, refresh and load-more are marked complete without a request, and
        // loadMoreCompleted gets true.
        if (!AppContext.networkState().isConnected(true)) {
            refreshCompleted()
            loadMoreCompleted(true)
            return
        }
        searchHistory()
    }


    override fun onDestroy() {
        // Detaches the watcher added in onViewReady before the fragment is destroyed.
        etSearch?.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

}
