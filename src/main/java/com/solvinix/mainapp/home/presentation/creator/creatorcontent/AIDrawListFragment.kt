/*
 * Shows a pull-to-refresh list of AI-drawn images and a manage mode in which the user selects
 * images and deletes them through AICreatorViewModel. The base list fragment calls loadData for
 * each refresh, and the paging cursor is kept in nextCursor between calls. The manageMode flag has
 * to stay in step with the navigation bar's right label, the adapter's selection mode and the
 * clBottom action bar. Selected items are removed locally only inside the view model's delete
 * callback, and the fragment leaves manage mode once the list becomes empty.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import com.solvinix.mainapp.MainNavigator
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIDrawListFragment : Hilt_AIDrawListFragment<AIDrawImageData>() {

    /**
     * True while the selection UI is showing; any code that flips it must also update the right
     * label, the adapter mode and clBottom, or they drift apart.
     */
    private var manageMode = false
    /**
     * Lazy because requireContext() is only valid once the fragment is attached.
     */
    internal val mAdapter: AIDrawListAdapter by lazy { AIDrawListAdapter(requireContext()) }

    @Inject
    lateinit var mainNavigator: MainNavigator
    private val viewModel by viewModels<AICreatorViewModel>()

    /**
     * Cursor returned with the last page; an empty string requests the first page.
     */
    private var nextCursor: String = ""

    override fun getLayoutId(): Any = R.layout.fragment_ai_draw_list


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<AppNavigationBar>(R.id.appNavBar).apply {
            setLeftDrawable(true)
            setOnLeftClickListener { requireActivity().supportFragmentManager.popBackStack() }
            setLeftDrawablePadding(0)
            setTitleBold()
            // Each tap flips manageMode together with the label, the adapter mode and the bottom
            // bar.
            setRightText("管理") {
                if (!manageMode) {
                    manageMode = true
                    changeRightText("取消")
                    mAdapter.setMode(true)
                    requireView().findViewById<ConstraintLayout>(R.id.clBottom).visible()
                } else {
                    manageMode = false
                    changeRightText("管理")
                    mAdapter.setMode(false)
                    requireView().findViewById<ConstraintLayout>(R.id.clBottom).gone()
                }
            }
        }

        // Registers the adapter with the base class so its refresh and load-more helpers act on
        // this list.
        setDataManager(mAdapter)

        requireView().findViewById<RecyclerView>(R.id.rvDrawList).run {
            layoutManager = LinearLayoutManager(requireContext())
            // The RecyclerView gets the adapter wrapped by wrapAdapter, not mAdapter directly.
            adapter = wrapAdapter(mAdapter)
        }
        loadMoreController().setRefreshEnabled(true)
        // With load-more switched off, loadData normally runs as a refresh with an empty cursor.
        loadMoreController().setLoadMoreEnabled(false)

        // The first refresh waits 300 ms after the view is prepared; lifecycleScope cancels it if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            delay(300)
            autoRefresh()
        }


        mAdapter.setOnItemClickListener(AIDrawItemClickListener(this))

        requireView().findViewById<TextView>(R.id.tvDelete).click {
            deleteAIDraw()
        }
        requireView().findViewById<TextView>(R.id.tvAll).click {
            mAdapter.selectAll()
            // The label is read back from the adapter after selectAll, so it matches whatever
            // state that call left.
            requireView().findViewById<TextView>(R.id.tvAll).text =
                if (mAdapter.isSelectedAll()) {
                    "取消全选"
                } else {
                    "全选"
                }
        }
    }

    private fun deleteAIDraw() {
        val selectedItems = mAdapter.getSelectedIds()
        // The empty-list check comes first, so an empty list gives its own message instead of the
        // no-selection one.
        if (mAdapter.getDataList().size == 0) {
            ToastUtils2.show("已无记录可删除")
            return
        }

        if (selectedItems.size == 0) {
            ToastUtils2.show("请选择需要删除的图片")
            return
        }

        // Local removal happens in the callback, so the list changes only after the view model
        // reports back.
        viewModel.delDrawResources(mAdapter.getSelectedIds()) {
            mAdapter.removeSelectedItems()

            // Deleting the last item ends manage mode and shows the empty view.
            if (mAdapter.getDataList().isEmpty()) {
                manageMode = false
                mAdapter.setMode(false)
                requireView().findViewById<ConstraintLayout>(R.id.clBottom).gone()
                requireView().findViewById<AppNavigationBar>(R.id.appNavBar).changeRightText("管理")
                requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).visible()
            }
        }

    }

    override fun onBackPressed(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun onRefresh() {
        // Logged-out users send no request; loading is finished and marked as having no more data.
        if (!AppContext.user().isLogin(true)) {
            finishLoadMore()
            loadMoreCompleted(true)
            return
        }
        // A refresh always restarts from an empty cursor; only load-more reuses nextCursor.
        val cursor = if (isLoadingMore()) nextCursor else ""
        viewModel.loadAIDrawList(cursor) {
            dismissLoadingDialog()
            // Stored before the items are checked, so an empty page still updates the cursor.
            nextCursor = it.next_cursor
            // A null or empty page replaces the list with nothing and shows the empty view,
            // whether it came from a refresh or a load-more.
            if (it.items.isNullOrEmpty()) {
                mAdapter.updateData(emptyList(), true)
                finishLoadMore()
                requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).visible()
            } else {
                requireView().findViewById<ContentEmptyView>(R.id.aiDrawEmptyView).gone()
                // Load-more appends (replace flag false); a refresh replaces the list (true).
                if (isLoadingMore()) {
                    mAdapter.updateData(it.items, false)
                    loadMoreCompleted(it.has_next)
                } else {
                    mAdapter.updateData(it.items, true)
                    finishLoadMore()
                }
            }
        }
    }
}
