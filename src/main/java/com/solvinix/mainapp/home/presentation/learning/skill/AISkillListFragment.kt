/*
 * Shows one tab's skill list as a paged two-column grid, requesting pages from the view model with
 * the category key taken from the fragment arguments. onViewPrepared sets up the grid, adapter and
 * load-more, then starts the first load. loadSkills fetches a page, fills or replaces the adapter
 * items, advances page, and re-binds load-more with the response's has_next flag. The page field
 * is the state carried between successive calls.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.tools.argument
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AISkillListFragment : Hilt_AISkillListFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    // 关联ViewPager2中的Tab, 传入对应的categoryKey, 以此区分不同Tab的列表item数据
    private var categoryKey: String by argument("AI_SKILL_LIST_DATA_TAG")

    /**
     * Scoped to this fragment through viewModels, so each tab's list fragment gets its own
     * LearningViewModel instance.
     */
    private val viewModel by viewModels<LearningViewModel>()

    private val adapter by lazy {
        AISkillListListAdapter(requireContext())
    }

    override fun getLayoutId(): Any = R.layout.fragment_skill_list

    /**
     * Holds the next page to request: it starts at 1 and becomes from_page + 1 after every
     * response, so loading page 1 leaves it at 2.
     */
    private var page = 1

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.rvSkillList)

        // false.not() is true, so pull-to-refresh is switched on.
        setRefreshEnable(false.not())

        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bindAdapter(adapter)
        recyclerView.layoutManager = HackyGridLayoutManager(requireContext(), 2)
        recyclerView.adapter = wrapAdapter(adapter)

        adapter.setOnClickListener(SkillItemClickListener(this))

        loadMoreController().setAutoLoadMore(true)
        loadMoreController().setLoadMoreEnable(true)

        // The first load continues from page, which is still 1, and shows no loading dialog.
        loadSkills(false,false)
    }


    fun loadSkills(isRefresh: Boolean, needLoading: Boolean) {
        // A refresh always restarts at page 1; otherwise the stored next page is used.
        val from_page = if (isRefresh) {
            1
        } else {
            page
        }

        if (needLoading) {
            showLoadingDialog()
        }

        viewModel.skillList(from_page, categoryKey
        ) { response ->
            dismissLoadingDialog()
            // An empty page leaves the current items untouched, although page still advances
            // below.
            if (response.items.isNotEmpty()) {
                if (isLoadingMore()) {
                    adapter.addAllItems(response.items)
                } else {
                    // Replacement runs after 200 ms: a refresh returning 10 items clears the list,
                    // then shows those 10.
                    lifecycleScope.launch {
                        delay(200)
                        adapter.clearItems()
                        adapter.setItems(response.items)
                    }
                }
            }
            // Advances even when the response is empty, so the next load asks for the following
            // page.
            page = from_page + 1

            lifecycleScope.launch {
                delay(300)
                setNoMoreText("哎呀，到底了~\n", false)
                // Rebinding after 300 ms makes the load-more check read this response's has_next,
                // so paging stops once it is false.
                bindLoadMore(
                    requireView().findViewById(R.id.rvSkillList),
                    loadMoreController(),
                    {
                        val has_next = response.has_next
                        has_next
                    })
                loadMoreController().setLoadMoreEnable(true)
            }

            lifecycleScope.launch {
                delay(300)
                finishLoading()
            }
        }
    }

    override fun onRefresh() {
        // When a refresh is in progress, loadSkills restarts from page 1; otherwise it continues
        // from page.
        loadSkills(isRefresh = isRefreshing(), needLoading = false)
    }
}
