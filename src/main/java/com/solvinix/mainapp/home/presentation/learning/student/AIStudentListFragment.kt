/*
 * Shows a paged, pull-to-refresh list of students fetched through LearningViewModel, with a
 * scroll-to-top button and item taps that open the detail screen through MainNavigator.
 * onViewPrepared wires the nav bar, the RecyclerView, the adapter and the load-more controller,
 * then requests page 1. onRefresh and the first load both go through loadStudents, which picks a
 * page and calls the view model. Its callback then appends or replaces rows, updates the shared
 * page counter and sets load-more from has_next.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.applyVisibility
import com.android.base.utils.android.views.isGone
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_student_list.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.log.Logger

@AndroidEntryPoint
class AIStudentListFragment : Hilt_AIStudentListFragment<Any>() {

    private val viewModel: LearningViewModel by viewModels()

    @Inject lateinit var mainNavigator: MainNavigator

    /**
     * Next page to request when not refreshing; starts at 1 and is overwritten by every
     * loadStudents callback.
     */
    private var page = 1

    override fun getLayoutId(): Any = R.layout.fragment_student_list

    /**
     * Lazy, so requireContext() is first called in onViewPrepared, once the fragment is attached.
     */
    private val studentAdapter by lazy { StudentListAdapter(host = requireContext()) }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        NbAIStudentList.apply {
            setRightVisible(false)
            setListener(StudentListClickListener(this@AIStudentListFragment))
        }

        rvAIStudentList.apply {
            setRefreshEnable(true)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            this@AIStudentListFragment.setDataManager(studentAdapter)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = wrapAdapter(studentAdapter)
            studentAdapter.setClickListener(StudentItemClickListener(this@AIStudentListFragment))
            loadMoreController.apply {
                // Load-more starts disabled, and auto load-more is later switched on or off from
                // each result's has_next.
                setLoadMoreEnabled(false)
                setAutoLoadMore(true)
            }
        }

        lifecycleScope.launch {
            delay(500L)
            // The listener is added half a second after setup, and the safe calls skip the work if
            // the synthetic view is already gone by then.
            rvAIStudentList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    // The scroll-to-top button follows whether the list can still scroll up
                    ivAIStudentListScrollTop?.applyVisibility(rvAIStudentList?.canScrollVertically(-1) ?: false)
                }
            })
        }

        // Any exception thrown while attaching the scroll-to-top click handler is logged instead
        // of crashing view setup.
        try {
            ivAIStudentListScrollTop?.onClick {
                (rvAIStudentList?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                ivAIStudentListScrollTop?.isGone()
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }

        loadStudents(true)
    }

    override fun onRefresh() {
        // Passes the current refreshing state, not a fixed true.
        loadStudents(isRefreshing())
    }

    private fun loadStudents(refreshing: Boolean) {
        // A refresh always requests page 1; otherwise the stored page is used, e.g. 3 after pages
        // 1 and 2 have loaded.
        val needLoadPage = if (refreshing) 1 else page
        showLoadingDialog()
        // Hides the scroll-to-top button because a refresh brings the list back to its first page.
        if (refreshing) ivAIStudentListScrollTop?.isGone()
        viewModel.listAIStudentList(needLoadPage) { result ->
            dismissLoadingDialog()
            // When loading more, non-empty results are appended; otherwise they replace all rows.
            // An empty page 1 clears the list, and an empty later page leaves the rows as they
            // are.
            if (result.items.isNotEmpty()) {
                if (isLoadingMore()) {
                    studentAdapter.addAllItems(result.items)
                    loadMoreCompleted(result.has_next)
                } else {
                    studentAdapter.clearItems()
                    studentAdapter.setItems(result.items)
                }
            } else if (result.page_no == 1) {
                studentAdapter.clearItems()
            }
            // The counter advances even on an empty result. For example, refreshing sets page to
            // 2, and the next non-refresh load requests 2 and then sets it to 3.
            page = needLoadPage + 1
            if (!result.has_next) {
                setNoMoreText("哎呀，到底了~", false)
            }
            mayLoadMore(rvAIStudentList, loadMoreController) {
                result.has_next
            }
            loadMoreController.setAutoLoadMore(result.has_next)
            // The refresh finishes 300 ms after the items change.
            lifecycleScope.launch {
                delay(300L)
                finishRefresh()
            }
        }
    }
}
