/*
 * Shows one tag's assistant cards in a three-column grid, paged by a cursor through the
 * activity-scoped AssistantViewModel, and lets the user open or delete them. Callbacks from the
 * item binder decide what a tap does: in delete mode a tap leaves delete mode, otherwise it opens
 * the chat. The binder's delete callback asks for confirmation, then removes the card and its
 * stored chats. Delete mode lives in the binder and is switched only through setDeleteMode.
 * Reloads come from event-bus signals, chosen by type, and from a stored flag read in onResume.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.base.app.fragment.tools.argument
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.recycler.DynamicListAdapter
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.callback.AssistantItemCallback
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.assistant.data.AssistantViewModel
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_assistant.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AssistantFragment : Hilt_AssistantFragment<CardData>(), View.OnTouchListener {

    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    @Inject
    lateinit var mMainNavigator: MainNavigator

    companion object {
        /** The assistants of one tag tab. */
        fun newInstance(tag: String, title: String) = AssistantFragment().apply {
            arguments = bundleOf("assistant_type" to tag, "assistant_title" to title)
        }
    }

    private var cardList = ArrayList<CardData>()
    private val type: String by argument("assistant_type")
    private val viewModel: AssistantViewModel by activityViewModels()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val mAssistantAdapter: DynamicListAdapter by lazy {
        DynamicListAdapter(requireContext())
    }

    private val title: String by argument("assistant_title")
    /**
     * Cursor from the last response; an empty string asks for the first page.
     */
    private var nextCursor = ""

    private fun loadAssistantData(isRefresh: Boolean) {
        // With no tag nothing is requested, so the list stays as it is.
        if (type.isEmpty()) return
        // A refresh always restarts from the first page; loading more continues from the saved
        // cursor.
        val newCursor = if (isRefresh) "" else nextCursor
        viewModel.listAssistantByTag(newCursor, tag = type) { data ->
            this.nextCursor = data.next_cursor
            // Non-empty pages either append (load-more) or replace both cardList and the adapter
            // contents, keeping the two in step.
            if (!data.items.isNullOrEmpty()) {
                // Append when loading more, otherwise replace the whole list
                if (isLoadingMore()) {
                    cardList.addAll(data.items)
                    mAssistantAdapter.addAllItems(data.items)
                    loadMoreCompleted(data.has_next)
                } else {
                    mAssistantAdapter.clearItems()
                    cardList.clear()
                    cardList.addAll(data.items)
                    mAssistantAdapter.addAllItems(data.items)
                }
                emptyView.gone()
            } else if (newCursor.isEmpty()) {
                mAssistantAdapter.clearItems()
                emptyView.visible()
                AppEventBus.postRemoveTab(title)
            }
            // Runs for refresh and load-more alike whenever the server reports no next page.
            if (!data.has_next) {
                setNoMoreText("哎呀，到底了~", false)
            }
            bindLoadMore(
                rvAssistantList,
                loadMoreController
            ) { data.has_next }

            loadMoreController.setHasMore(data.has_next)
            // After 300 ms the fill check runs again inside lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                delay(300)
                mayLoadMore(rvAssistantList, loadMoreController) { data.has_next }
            }
        }

    }

    /**
     * The item arrives untyped from AssistantItemCallback; anything that is not a CardData is ignored.
     */
    private fun deleteAssistant(data: Any) {
        if (data is CardData) {
            // Everything below runs in the view model's completion callback, keyed by the card's
            // ty.
            viewModel.deleteAssistant(data.ty) {
                mAssistantAdapter.removeItem(data)
                // Posting true makes "all" and "common" fragments refresh through their observer
                // in observeLiveData.
                LiveDataBus.liveBus.getMutableLiveData<Boolean>("receive_item_update")
                    .postValue(true)
                if (mAssistantAdapter.isEmpty()) {
                    // When the last card is gone, a tab removal is posted with a fixed label, not
                    // with title.
                    AppEventBus.postRemoveTab("我的")
                }
                // Creates the shared chat database manager when none exists, then deletes the
                // chats stored for this assistant's ty.
                if (AIChatDbManager.getInstance() == null) {
                    synchronized(AIChatDbManager::class.java) {
                        AIChatDbManager.setInstance(AIChatDbManager())
                    }
                }
                AIChatDbManager.getInstance()!!.deleteChatByType(data.ty)
            }
        }
    }

    fun setDeleteMode(isDeleteMode: Boolean) {
        // The early return avoids a full rebind when the mode is unchanged, which matters because
        // onPause and every touch-down call this.
        if (mAssistantItemBinder.isDeletable() == isDeleteMode) return
        mAssistantItemBinder.setDeletable(isDeleteMode)
        mAssistantAdapter.notifyDataSetChanged()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        mAssistantAdapter.run {
            @Suppress("UNCHECKED_CAST")
            register(CardData::class.java as Class<Any>, mAssistantItemBinder)
        }
        bindAdapter(mAssistantAdapter)
        rvAssistantList.run {
            layoutManager = HackyGridLayoutManager(requireContext(), 3)
            adapter = wrapAdapter(mAssistantAdapter)
        }

        loadMoreController.run {
            // Load-more is enabled but reports no more pages until the first response sets
            // has_next.
            setLoadMoreEnabled(true)
            setHasMore(false)
        }
        emptyView.setHint("暂无数据")
        // Only the "custom" type gets edit mode on its items.
        mAssistantItemBinder.setEditMode("custom" == type)
        mAssistantItemBinder.setListener(object : AssistantItemCallback {
            override fun onData(item: Any) {
                // Deletion happens only from the dialog's confirm action.
                requireContext().showConfirmDialog {
                    setTitle("提醒")
                    setWidthPercent(0.9f)
                    setMessage("删除后，同该私人助理产生的聊天记录也会一并删除")
                    setConfirm {
                        deleteAssistant(item)
                    }
                }
            }

            override fun onError(item: Any) {
                if (item is CardData) {
                    // While delete mode is on, a tap on a card only leaves delete mode instead of
                    // opening the chat.
                    if (mAssistantItemBinder.isDeletable()) {
                        setDeleteMode(false)
                    } else {
                        mMainNavigator.openAiChat(
                            AIChatBundleData(
                                item.ty,
                                item.title,
                                assistant = AssistantData(
                                    item.title,
                                    item.thumbUrl,
                                    item.desc
                                )
                            )
                        )
                        mainViewModel.sendCardClick(item.ty)
                        AppEventBus.postItemClick(0)
                        // For non-custom types this flag makes custom-type fragments reload once
                        // in their next onResume.
                        if (!Util.isCustomType(type)) {
                            AppContext.instance.app.stableStorage()
                                .putBoolean("key_assistant_refresh", true)
                        }
                    }

                }
            }

            override fun onComplete() {
                // This callback is the only place that turns delete mode on.
                setDeleteMode(true)
            }

        })
        rvAssistantList.setOnTouchListener(this)
        // The first load is a refresh, started 200 ms after the view is prepared.
        lifecycleScope.launch {
            delay(200)
            loadAssistantData(true)
        }
    }

    override fun provideLayout(): Any {
        return R.layout.fragment_assistant
    }

    override fun observeData() {
        // Reload triggers depend on type: "custom" on assistant added, "all" on logout or
        // assistant added, "all" and "common" on item update.
        if (type == "custom") {
            AppEventBus.addAssistantEvent().observe(this) {
                loadAssistantData(true)
            }
        }
        if (type == "all") {
            AppEventBus.run {
                logoutEvent().observe(this@AssistantFragment) {
                    loadAssistantData(true)
                }
                addAssistantEvent().observe(this@AssistantFragment) {
                    loadAssistantData(true)
                }
            }
        }
        if (type == "all" || type == "common") {
            LiveDataBus.liveBus.getLiveData<Boolean>("receive_item_update").observe(this) {
                loadAssistantData(true)
            }
        }
    }

    override fun onRefresh() {
        // isRefreshing picks between restarting from the first page and continuing from
        // nextCursor.
        loadAssistantData(isRefreshing())
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always exits delete mode.
        setDeleteMode(false)
    }

    override fun onResume() {
        super.onResume()
        if (Util.isCustomType(type)) {
            if (AppContext.instance.app.stableStorage()
                    .getBoolean("key_assistant_refresh", false)
            ) {
                // The flag is cleared after the reload, so each set flag causes exactly one
                // reload.
                loadAssistantData(true)
                AppContext.instance.app.stableStorage()
                    .putBoolean("key_assistant_refresh", false)
            }
        }
    }

    override fun onTouch(view: View, ev: MotionEvent): Boolean {
        when (view.id) {
            R.id.rvAssistantList -> {
                if (mAssistantItemBinder.isDeletable()) {
                    // Only a touch-down exits delete mode; returning false lets scrolling and item
                    // clicks proceed.
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        setDeleteMode(false)
                    }
                }
            }
        }
        return false
    }
}
