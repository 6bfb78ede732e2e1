/*
 * Shows the drawing history as a paged list that can be refreshed and extended. Pages come from
 * AIDrawViewModel.loadHistoryDraw and are appended to the fragment's own histories list, and that
 * whole list is handed to the adapter each time. Loads are triggered by a 300 ms delayed first
 * load, by onRefresh, by every resume after the first, and by type 3 events on AIDrawEventBus. A
 * long press opens one shared popup whose rename, pin and delete actions call the view model and
 * then patch the adapter or reload. A tap routes each entry to either the chat screen or the draw
 * screen through MainNavigator.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.adapter.list.BaseLinearLayoutManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.app.LoginState
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.presentation.dialog.HistoryOperationPopup
import com.solvinix.mainapp.aidraw.data.AIDrawHistory
import com.solvinix.mainapp.aidraw.data.AIDrawUpdate
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.gravity.android.ifNotNullWithData
import cn.gravity.android.showEdit
import cn.gravity.android.showDelete

/**
 * Hilt injects mainNavigator and historyDrawAdapter when the fragment attaches, so both lateinit
 * fields are set before onViewPrepared uses them.
 */
@AndroidEntryPoint
class AIDrawHistoryListFragment : Hilt_AIDrawHistoryListFragment<Any>(){

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var historyDrawAdapter: AIDrawHistoryAdapter

    /**
     * Created on the first long press and reused afterwards; each showing replaces its listener,
     * so the callbacks capture the entry that was just pressed.
     */
    private var actionPopup: HistoryOperationPopup? = null

    override fun getLayoutId(): Any = R.layout.fragment_ai_draw_history_list

    val viewModel by viewModels<AIDrawViewModel>()
    /**
     * Cursor from the latest page response; it is only read when onRefresh runs during a
     * load-more.
     */
    private var nextCursor: String = ""
    /**
     * Holds every page loaded since the last clear. It must be cleared before a fresh first page,
     * or entries would appear twice in the adapter.
     */
    private var histories: MutableList<AIDrawHistory> = mutableListOf()
    // 避免第一次进入也会调用刷新接口一次的
    private var isFirstResume: Boolean = true

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Navigation bar clicks are handled by AIDrawHistoryListClickListener, which is given this
        // fragment.
        requireView().findViewById<AppNavigationBar>(R.id.NbMJHistory).apply {
            setStyle(0)
            setDividerVisible(false)
            setBackVisible(true)
            setNavigationClickListener(AIDrawHistoryListClickListener(this@AIDrawHistoryListFragment))
        }
        requireView().findViewById<ContentEmptyView>(R.id.historyEmpty).setEmptyText("没有相关绘画")

        setupRecyclerView()

        // The launch runs in the fragment's lifecycleScope, so the delayed first load is cancelled
        // if the fragment is destroyed within the 300 ms.
        lifecycleScope.launch {
            delay(300)  // 延迟 0.3 秒
            loadHistories()
        }

        requireView().findViewById<LinearLayout>(R.id.containerSearch).onClick {
            // The search entry only navigates when the adapter has items; with an empty list it
            // shows the empty-state text as a toast instead.
            if (historyDrawAdapter.isEmpty()) {
                ToastUtils2.show("没有相关绘画")
            }else {
                mainNavigator.openAgent(AgentData(fromType = 3))
            }
        }
    }

    override fun subscribeEvents() {
        AIDrawEventBus.event<AIDrawUpdate>("receiver_ai_draw_info_update")
            .observe(this, Observer<AIDrawUpdate> {
                // Events are matched to a loaded entry by session_id; find returns null when no
                // loaded entry has that id.
                val history = histories.find {o-> o.session_id == it.history.session_id }
                history.ifNotNullWithData{
                    // Type 1 copies the new title onto the local entry and redraws its row, type 2
                    // removes the entry from the adapter, and type 3 reloads through onRefresh;
                    // any other type does nothing.
                    when(it.type){
                        // 修改名称
                        1->{
                            this.title = it.history.title
                            historyDrawAdapter.updateItem(this)
                        }
                        2->{
                            historyDrawAdapter.removeAllItems(listOf(this))
                        }
                        3->{
                            onRefresh()
                        }
                        else -> Unit
                    }
                }
            })

        AIDrawEventBus.drawMessage().observe(this, DrawMessageObserver)
    }

    private object DrawMessageObserver : Observer<DrawMessage> {
        override fun onChanged(value: DrawMessage) {
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvDrawHistory).run {
            setAutoRefresh(false)
            // Change animations are turned off on the next line, so a row updated in place by
            // updateItem is rebound without the cross-fade change animation.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            bindAdapter(historyDrawAdapter)

            // 👷 关联 RecyclerView
            layoutManager = BaseLinearLayoutManager(requireContext())
            adapter = wrapAdapter(historyDrawAdapter)

            historyDrawAdapter.setClickListener(object : AIDrawHistoryAdapter.OnHistoryClickListener {
                override fun onItemLongClick(position: Int, data: AIDrawHistory, anchorView: View) {
                    showActionPop(position,data, anchorView)
                }

                override fun onItemClick(data: AIDrawHistory) {

                    // Taps are ignored while LoginState reports the user as blocked.
                    if (LoginState.isBlocked()) return
                    // Entries with drawUIType "chat_draw" open the chat screen with this entry's
                    // session, title and model. All other entries open the draw screen with the
                    // bundle from toAIDrawBundleData.
                    if (data.drawUIType=="chat_draw"){
                         val chatData = AIChatBundleData(
                             -1,
                             fromTitle = data.title,
                             chatType = "AIChatDraw",
                             fromSessionId = data.session_id,
                             fromModelName = data.model_name,
                             fromModelID = data.model_id
                         )

                        mainNavigator.openAiChat(data = chatData)
                    }else{
                        val bundleData = data.toAIDrawBundleData()
                        mainNavigator.openAiDraw(bundleData)
                    }

                }
            })

            // onRefresh checks isLoadingMore to decide whether to continue from nextCursor or to
            // clear the list first.
            loadMoreController().setRefreshEnabled(true)
            loadMoreController().setLoadMoreEnabled(true)

        }

    }


    private fun showActionPop(
        position: Int,
        history: AIDrawHistory,
        anchorView: View
    ) {
        // 显示弹出菜单
        if (actionPopup == null) {
            actionPopup = HistoryOperationPopup(requireContext())
        }

        actionPopup?.apply {
            // The popup's pin label follows the pressed entry's current is_stick value.
            updateTopText(history.is_stick)

            setOnItemClick(object : HistoryOperationPopup.HistoryOperationListener {
                override fun onModify() {
                    requireActivity().showEdit {
                        text = history.title
                        callback = {
                            showLoading()
                            viewModel.modifyDrawName(history.session_id, it){ res ->
                                dismissLoading()
                                // The local title and the row change only after the server reports
                                // success; on failure the old title stays.
                                if (res.succeed){
                                    history.title = it
                                    historyDrawAdapter.updateItem(history)
                                    ToastUtils2.show("修改成功")
                                }else{
                                    ToastUtils2.show("修改失败")
                                }

                            }
                        }
                    }
                }

                override fun onTop() {

                    showLoading()
                    // The request sends the inverse of is_stick. On success the whole list is
                    // reloaded through onRefresh instead of patching one row. On failure the
                    // message depends on whether the entry was pinned before the call.
                    viewModel.drawStick(history.session_id,!history.is_stick){ res ->
                        dismissLoading()
                        if (res.succeed){
                            onRefresh()
                        }else{
                            ToastUtils2.show(if (history.is_stick) "取消置顶失败" else "置顶失败")
                        }

                    }
                }

                override fun onDelete() {
                    requireActivity().showDelete {
                        message = "确定删除当前绘画吗？"
                        onConfirm = {
                            val adapter = historyDrawAdapter
                            showLoading()
                            viewModel.drawDel(history.session_id){res ->
                                dismissLoading()
                                if (res.succeed){
                                    // Removal uses the position captured at the long press, so it
                                    // relies on the list not shifting before the reply arrives.
                                    // After that every row is redrawn, and the empty view appears
                                    // once nothing remains.
                                    adapter.removeItemAt(position)
                                    adapter.notifyDataSetChanged()
                                    if (adapter.isEmpty()) {
                                        requireView().findViewById<ContentEmptyView>(R.id.historyEmpty).visible()
                                    }
                                }else{
                                    ToastUtils2.show("删除失败")
                                }

                            }
                        }
                    }

                }
            })

            showAtAnchor(anchorView)

        }
    }



    override fun onRefresh() {
        // When offline, the refresh state is ended and has-more is set to true, and no request is
        // made.
        if (!AppContext.networkState().isConnected(true)){
            finishRefresh()
            setHasMore(true)
            return
        }
        // For example, during a load-more with nextCursor "abc", loadHistories receives "abc" and
        // appends to the list. Otherwise histories is cleared and loadHistories is called with an
        // empty string.
        var nextCursor1 = ""
        if (isLoadingMore()) {
            nextCursor1 = nextCursor
        } else {
            histories.clear()
        }
        loadHistories(search = nextCursor1)
    }

    /**
     * The first resume follows onViewPrepared, which already schedules the initial load, so only
     * later resumes clear the list and reload.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume){
            // 第一次，跳过
            isFirstResume = false
        }else{
            // 第二次才执行
            histories.clear()
            // isRefresh true skips the loading dialog for this reload.
            loadHistories(isRefresh = true)
        }

    }

    private fun loadHistories(search: String = "", isRefresh: Boolean = false) {
        if (!isRefresh) showLoading()
        // The first argument is always empty and the cursor goes second; each response replaces
        // nextCursor.
        viewModel.loadHistoryDraw("", search) { data ->
            dismissLoading()
            nextCursor = data.next_cursor
            // Every branch except the empty one appends the page and hands the full list to the
            // adapter. The empty view shows only when has_next is false, nothing was loaded
            // before, and this page is empty. For example, an empty first page gives the empty
            // view and hides search, while an empty last page after earlier pages keeps those
            // items visible.
            if (data.has_next){
                requireView().findViewById<ContentEmptyView>(R.id.historyEmpty)
                    .gone()
                requireView().findViewById<LinearLayout>(R.id.containerSearch)
                    .visible()
                histories.addAll(data.items)
                historyDrawAdapter.setItems(histories)
            }else{
                if (histories.isEmpty() && data.items.isNullOrEmpty()){
                    historyDrawAdapter.setItems(histories)
                    requireView().findViewById<ContentEmptyView>(R.id.historyEmpty)
                        .visible()
                    requireView().findViewById<LinearLayout>(R.id.containerSearch)
                        .gone()
                }else{
                    requireView().findViewById<ContentEmptyView>(R.id.historyEmpty)
                        .gone()
                    requireView().findViewById<LinearLayout>(R.id.containerSearch)
                        .visible()
                    histories.addAll(data.items)
                    historyDrawAdapter.setItems(histories)
                }
            }

            // The end-of-list text is only set for the last page.
            if (!data.has_next) setNoMoreText("哎呀，到底了~", false)
            // 绑定分页逻辑
            bindLoadMore(requireView().findViewById(R.id.rvDrawHistory),loadMoreController()) {
                data.has_next
            }

            // 启用分页控制（例如服务器还有页）
            loadMoreCompleted(data.has_next)

            finishRefresh()

        }

    }
}
