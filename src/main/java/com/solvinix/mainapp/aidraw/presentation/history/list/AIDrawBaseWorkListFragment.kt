/*
 * Shows a user's AI drawing works in a two-column staggered grid, fetching pages through
 * AIDrawViewModel and feeding them to AIDrawFavoriteAdapter. Subclasses supply the RecyclerView
 * and empty view and decide what a selected work means. After the view is prepared, setUpList
 * wires the adapter and click handling, then a delayed first load runs. Later reloads come from
 * onRefresh and from event-bus updates, and every load goes through onLoadData, which overwrites
 * nextCursor and appends to works.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.base.adapter.list.StaggeredGridLayoutManagerWrapper
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AIDrawBaseWorkListFragment : BaseListFragment<Any>() {
    val viewModel: AIDrawViewModel by viewModels()

    /**
     * Mode flag read from the fragment arguments: 1 enables long-press selection, and 2 makes
     * unfavorited works drop out of the list and ignores draw-progress events.
     */
    val fromTy: Int by PropertyDelegates.argument("ai_draw_data_from_ty")

    /**
     * Accumulates every loaded page, and a refresh clears it.
     */
    private var works = mutableListOf<AIDrawWorks>()

    private var nextCursor: String?

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getEmptyView(): View

    @Inject
    lateinit var mainNavigator: MainNavigator

    val favoriteAdapter by lazy {
        AIDrawFavoriteAdapter(requireContext())
    }

    init {
        nextCursor = ""
    }

    abstract fun onWorkSelected(works: AIDrawWorks)

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpList()
        // Launched in lifecycleScope, so the delayed first load is cancelled if the fragment's
        // lifecycle ends within the 300 ms.
        lifecycleScope.launch {
            delay(300)
            onLoadData()
        }
    }

    private fun setUpList() {
        val recyclerView = getRecyclerView()
        setRefreshEnabled(false)

        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setDataManager(favoriteAdapter)

        val mLayoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = mLayoutManager
        val wrapperAdapter = wrapAdapter(favoriteAdapter)
        recyclerView.adapter = wrapperAdapter
        favoriteAdapter.setOnItemActionListener(object : AIDrawFavoriteAdapter.OnItemActionListener {
            override fun onItemLongClick(pos: Int, data: Any) {
                if (fromTy == 1) {
                    if (data is AIDrawWorks) {
                        onWorkSelected(data)
                    }
                }
            }
            override fun onItemAction(pos: Int, data: Any, lottie: Boolean) {
                if (data is AIDrawWorks) {
                    // A favorite tap calls favoriteDraw, and any other tap opens the work's detail
                    // screen. On success the change is posted to the event bus, and
                    // subscribeEvents applies it to the row instead of this callback.
                    if (lottie) {
                        viewModel.favoriteDraw(data.favorite, 0, data.messageId) {
                            if (it.succeed) {
                                AIDrawEventBus.instance.postWorkUpdate(data)
                            } else {
                                data.favorite = !data.favorite
                                val msg = it.errorMsg
                                // An empty error message falls back to a generic failure toast.
                                if (msg.length > 0) {
                                    ToastUtils2.show(msg)
                                } else {
                                    ToastUtils2.show("操作失败")
                                }
                            }
                        }
                    } else {
                        mainNavigator.openAiDrawDetail(data, 0, false)
                    }
                }
            }
        })

        loadMoreController().setAutoLoadMore(true)
        loadMoreController().setLoadMoreFooterVisible(true)
    }

    override fun subscribeEvents() {
        val aibus = AIDrawEventBus.instance

        aibus.getEvent<AIDrawWorks>("receiver_ai_draw_work_update").observe(this) {
            // Works are matched by messageId. An update for a work not in the adapter triggers a
            // full refresh further down.
            val msg = favoriteAdapter.getDataList().find { m -> m.messageId == it.messageId }
            if (msg != null) {
                // Example: in a fromTy 2 list, an update with favorite set to false removes the
                // row. If that row was the last one, the empty view is shown.
                if (it.favorite == false && fromTy == 2) {
                    favoriteAdapter.removeItem(msg)
                    if (favoriteAdapter.getDataList().isEmpty()) {
                        getEmptyView()?.show()
                    }
                    mayLoadMore(getRecyclerView(), loadMoreController()) { false }
                } else {
                    // In every other case the row stays and only its favorite flag is copied from
                    // the event.
                    msg.favorite = it.favorite
                    favoriteAdapter.updateItem(msg)
                    if (!favoriteAdapter.getDataList().isEmpty()) {
                        getEmptyView()?.hide()
                    }
                }
            }

            if (msg == null) {
                onRefresh()
            }
        }

        aibus.getProgress().observe(this) {
            // A finished big-image draw adds a new work, so reload the list
            if (fromTy != 2) {
                if (it.status == 3 && it.message_subtype == "robot_bigimg") {
                    onRefresh()
                }
            }
        }
    }

    override fun onRefresh() {
        // Not logged in: finish the refresh without loading anything
        if (!AppContext.getInstance().isLoggined(true)) {
            refreshCompleted()
            // Load more is left enabled even though nothing was fetched.
            setLoadMoreEnabled(true)
            return
        }
        val cursor: String?
        if (isLoadingMore()) {
            cursor = nextCursor
        } else {
            // A fresh load drops the accumulated works and starts from the first page.
            works.clear()
            cursor = ""
        }
        onLoadData(cursor)
    }

    private fun onLoadData(next_cursor: String? = "") {
        showLoadingDialog()
        // The loading dialog stays up until this callback runs. The last argument is true only for
        // fromTy 2.
        viewModel.loadWorksDraw("", next_cursor.orEmpty(), "", fromTy == 2) {
            dismissLoadingDialog()
            nextCursor = it.next_cursor
            if (it.items.isNullOrEmpty()) {
                // An empty page calls setItems with true, the same flag a fresh load uses, and
                // shows the empty view.
                favoriteAdapter.setItems(emptyList(), true)
                getEmptyView()?.show()
            } else {
                getEmptyView()?.hide()
                val items = it.items
                // Loading more passes false to setItems and a fresh load passes true. Both add the
                // page to works.
                if (isLoadingMore()) {
                    works.addAll(items)
                    favoriteAdapter.setItems(items, false)
                } else {
                    works.addAll(items)
                    favoriteAdapter.setItems(items, true)
                }
            }
            if (!it.has_next) {
                // A response with has_next false shows the bottom-of-list footer.
                setNoMoreText("哎呀，到底了~", false)
            }
            mayLoadMore(getRecyclerView(), loadMoreController()) {
                it.has_next
            }
            // Load more stays enabled only while the server reports further pages. The refresh is
            // completed last, after the list has been updated.
            setLoadMoreEnabled(it.has_next)
            loadMoreCompleted(it.has_next)
            refreshCompleted()
        }
    }
}
