/*
 * Shows a three-column paged grid for a category key read from the fragment arguments, with
 * pull-to-refresh and automatic load-more. loadData asks the view model for one page. Its callback
 * appends the items on load-more, or replaces the whole list after a short delay on a refresh. It
 * then advances the page counter, binds load-more to the list again and ends the refresh after 300
 * ms. page is shared by the refresh and load-more paths, and only a refresh sets it back to 1.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.PropertyDelegates
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.AIPImgViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIPImgListFragment : Hilt_AIPImgListFragment<Any>() {

    private val viewModel: AIPImgViewModel by viewModels()
    private val adapter: AIPImgHomeAdapter by lazy { AIPImgHomeAdapter(requireContext()) }
    /**
     * Holds the next page to request. It starts at 1 and goes up by one after every response.
     */
    private var page = 1

    @Inject
    lateinit var mainNavigator: MainNavigator
    private var categoryKey: String by PropertyDelegates.argument("AI_P_IMG_LIST_DATA_TAG")

    override fun getLayoutId(): Any = R.layout.fragment_p_img_home_list

    private fun loadData(isRefresh: Boolean, needLoading: Boolean) {
        if (isRefresh) page = 1
        if (needLoading) showLoading()
        // The callback runs once the data arrives, so the view may be gone by then.
        viewModel.pImgHomeData(categoryKey, page) {
            dismissLoading()
            // An empty item list adds nothing on load-more, but the page number still advances
            // below.
            if (isLoadingMore()) {
                if (it.items.isNotEmpty()) adapter.addAllItems(it.items)
                loadMoreCompleted(it.has_next)
            } else {
                // The list swap waits 200 ms inside lifecycleScope, so it is cancelled if the
                // lifecycle ends first.
                lifecycleScope.launch {
                    delay(200)
                    adapter.clearItems()
                    adapter.setItems(it.items)
                }
            }
            // Example: the first refresh loads page 1 and leaves page at 2, so the next load-more
            // asks for page 2 and then page 3.
            page++
            if (!it.has_next) {
                setNoMoreText("哎呀，到底了~\n\n\n", false)
            }
            // If the view has been destroyed before the response arrives, view is null and the
            // load-more binding is skipped.
            view?.findViewById<RecyclerView>(R.id.rvPImgHomeList)?.let { rvPImgHomeList ->
                bindLoadMore(
                    rvPImgHomeList,
                    loadMoreController()
                ) { it.has_next }
            }
            // The 300 ms delay lets refreshCompleted run after the 200 ms list swap has started.
            lifecycleScope.launch {
                delay(300)
                refreshCompleted()
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val rvPImgHomeList = view.findViewById<RecyclerView>(R.id.rvPImgHomeList)!!
        setRefreshEnabled(true)
        rvPImgHomeList.setHasFixedSize(true)
        (rvPImgHomeList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bindAdapter(adapter)
        rvPImgHomeList.layoutManager = HackyGridLayoutManager(requireContext(), 3)
        // The list shows the wrapped adapter, not the bare one.
        rvPImgHomeList.adapter = wrapAdapter(adapter)
        adapter.setOnItemClickListener(AIPImgItemClickHandler(this))

        loadMoreController().setAutoLoadMore(true)

        loadMoreController().setLoadMoreEnabled(true)
        // The first load starts from page 1 and shows the loading indicator.
        loadData(true, true)
    }

    /**
     * isRefreshing() decides whether page goes back to 1. No loading indicator is shown on this
     * path.
     */
    override fun onRefresh() {
        loadData(
            isRefreshing(),
            false
        )
    }

}
