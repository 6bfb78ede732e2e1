/*
 * Shows a three-column grid of creativity tips, fetched one page at a time, with pull-to-refresh
 * and load-more supplied by the base list fragment. loadData asks the view model for the current
 * pageNo and, in its callback, fills the adapter, advances pageNo and updates the load-more state
 * from has_next. Tapping a cell goes through CreativityItemClickListener. The scroll listener
 * hides the bottom button container while the list moves. A bus event opens the video page and
 * then forwards the chosen item to it.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIVideoCreativityHomeFragment : Hilt_AIVideoCreativityHomeFragment<Any>() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModelLazy = viewModels<AIVideoViewModel>()
    private val viewModel by viewModelLazy

    private val adapterLazy = lazy {
        AIVideoCreativityHomeAdapter(requireContext())
    }
    private val adapter by adapterLazy
    /**
     * This is the page number the next loadData call asks for. It starts at 1, goes up by one
     * after every response and goes back to 1 on refresh.
     */
    private var pageNo = 1

    /**
     * isUpdateUi shows the loading dialog, which the callback always dismisses. isRefresh restarts
     * paging from page 1.
     */
    private fun loadData(isRefresh: Boolean = false, isUpdateUi: Boolean = false) {
        if (isUpdateUi) {
            showLoading()
        }
        if (isRefresh) {
            pageNo = 1
        }
        viewModel.loadVideoCreativityList(pageNo) { data ->
            dismissLoading()
            // A non-empty page is appended only during load-more. Any other case replaces all
            // items, so a refresh of page 1 never stacks on top of old rows.
            if (!data.items.isEmpty()) {
                if (this.isLoadingMore()) {
                    adapter.addAllItems(data.items)
                    loadMoreCompleted(data.has_next)
                } else {
                    adapter.clearItems()
                    adapter.setItems(data.items)
                }
            } else {
                // An empty first page clears the grid. An empty later page only ends the load-more
                // spinner.
                if (data.page_no == 1) {
                    adapter.clearItems()
                } else if (this.isLoadingMore()) {
                    loadMoreCompleted(data.has_next)
                }
            }
            // This runs for empty pages too. For example, after a response for page 3, the next
            // load-more asks for page 4.
            pageNo++
            if (!data.has_next) {
                setNoMoreText("哎呀，到底了~\n\n\n", false)
            }
            view?.findViewById<RecyclerView>(R.id.rvAIViewCreativityHome)?.let {
                // The load-more binding is redone on every response. The has_next check reads the
                // value from the latest response.
                bindLoadMore(it, loadMoreController()) { data.has_next }
            }
            loadMoreController().setLoadMoreEnabled(data.has_next)
            finishRefresh()
        }
    }


    override fun getLayoutId(): Any = R.layout.fragment_video_creativity_home


    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.NbAIViewCreativity).apply {
            setTitleStyle(0)
            setShowRight(false)
            setShowBack(true)
            setOnLeftClickListener(RefreshClickListener(this@AIVideoCreativityHomeFragment))
        }
        loadData(isUpdateUi = true)


        // Inside this apply, the plain name adapter is the RecyclerView's property. The fragment's
        // adapter has to be qualified with this@AIVideoCreativityHomeFragment. The RecyclerView
        // gets a wrapped copy, while setDataManager gets the unwrapped one.
        requireView().findViewById<RecyclerView>(R.id.rvAIViewCreativityHome).apply {
            loadMoreController().setLoadMoreEnabled(true)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            setDataManager(this@AIVideoCreativityHomeFragment.adapter)
            layoutManager = HackyGridLayoutManager(requireContext(), 3)
            adapter =
                wrapAdapter(this@AIVideoCreativityHomeFragment.adapter)
            this@AIVideoCreativityHomeFragment.adapter.setOnItemClickListener(
                CreativityItemClickListener(this@AIVideoCreativityHomeFragment)
            )

            loadMoreController().setRefreshEnabled(true)
            loadMoreController().setLoadMoreEnabled(true)
            requireView().findViewById<RecyclerView>(R.id.rvAIViewCreativityHome)
                ?.addOnScrollListener(BottomBarScrollListener(this@AIVideoCreativityHomeFragment))

            requireView().findViewById<ImageView>(R.id.ivAIViewCreativityBottom)?.let {
                it.onClick {
                    mainNavigator.openVideo(AIVideoBundleData())
                }
            }
        }
    }

    override fun subscribeEvents() {
        AiVideoBus.subscribe<AIVideoDetailData>("receiver_ai_video_create_same_creativity")
            .observe(this) { data: AIVideoDetailData ->
                // Open the video page first, then hand the chosen item over to it
                lifecycleScope.launch {
                    mainNavigator.openVideo(AIVideoBundleData())
                    // The post waits 200 ms after openVideo. Because it runs in lifecycleScope, it
                    // is cancelled if the fragment's lifecycle is destroyed first.
                    delay(200)
                    AiVideoBus.channel<AIVideoDetailData>("receiver_ai_video_to_home")
                        .postValue(data)
                }
            }
    }


    override fun onRefresh() {
        // When the user is not logged in, the spinner stops and load-more is marked complete with
        // true, and no request is made. Otherwise, a call made while not refreshing keeps the
        // current pageNo, so it loads the next page.
        if (!AppContext.Companion.accountManager().checkLogin(needLogin = true)) {
            finishRefresh()
            loadMoreCompleted(true)
        } else
            loadData(isRefresh = isRefreshing())

    }
}
