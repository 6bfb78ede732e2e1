/*
 * Shows creator cards in a two-column grid, loaded page by page through a cursor from the
 * activity-shared AICreatorViewModel. The first request goes out 200 ms after the view is
 * prepared. Each response stores its next_cursor for later pages, while a refresh sends an empty
 * cursor and replaces the list. Observers set up in observeData handle bus events by an integer
 * type: resource updates end the loading state, and add or refresh-all events reload from the
 * first page. An empty first page clears the adapter and asks for the tab named by sourceTag to be
 * removed. On resume, a stored flag triggers one reload and is then cleared.
 */
package com.solvinix.mainapp.home.presentation.creator

import android.os.Bundle
import androidx.core.os.bundleOf
import com.android.base.app.fragment.tools.argument
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.data.model.CreationData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorViewModel
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creator.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreatorFragment : Hilt_CreatorFragment<Any>() {

    companion object {
        private const val TAG = "CreatorFragment"
        const val RECEIVE_ADD_CREATOR = "receive_add_creator"

        /** The creation cards of one tag tab. */
        fun newInstance(tag: String, title: String) = CreatorFragment().apply {
            arguments = bundleOf("creator_type" to tag, "source_tag" to title)
        }
    }

    @Inject
    lateinit var creatorDependency: MainNavigator

    private val creatorViewModel: AICreatorViewModel by activityViewModels()

    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Holds the cards from every page loaded so far, so that setItems always gets the whole list;
     * it is emptied when a response is not a load-more.
     */
    private var cards = ArrayList<CardData>()
    // The tab's title and its tag key, given by newInstance.
    private val sourceTag: String by argument("source_tag")
    internal val creatorType: String by argument("creator_type")

    /**
     * Empty means the first page; otherwise it is the next_cursor from the last response.
     */
    private var nextCursor: String = ""

    override fun getLayoutId(): Any {
        return R.layout.fragment_creator
    }

    private val creatorAdapter: CreatorItemAdapter by lazy {
        CreatorItemAdapter(requireContext())
    }

    /**
     * Handles events by type: 0 casts to Resource, 1 to CreationData and 2 to Boolean, so a
     * channel that delivers any other type throws ClassCastException.
     */
    internal class CreatorObserver<T> constructor(
        private val type: Int,
        private val fragment: CreatorFragment
    ) :
        Observer<T> {
        override fun onChanged(t: T) {
            when (type) {
                0 -> {
                    val resource = t as Resource<*>
                    fragment.hideLoading()
                    if (fragment.isRefreshing()) {
                        fragment.finishLoading()
                    }
                    @Suppress("UNCHECKED_CAST")
                    Util.showError(resource as Resource<Any>)
                }

                1 -> {
                    val data = t as CreationData
                    fragment.loadCreationData(true)
                }

                2 -> {
                    val data = t as Boolean
                    fragment.loadCreationData(true)
                }
            }
        }
    }

    override fun observeData() {
        LiveDataBus.channel(TAG).observe(this, CreatorObserver(0, this))
        // Only the "custom" type listens for added creators, and only the "all" type listens for
        // the global refresh event.
        if ("custom" == creatorType) {
            //自定义的创作者,支持新增
            AppEventBus.instance.channel<CreationData>(RECEIVE_ADD_CREATOR)
                .observe(this, CreatorObserver(1, this))
        }
        if ("all" == creatorType) {
            AppEventBus.instance.refreshAllEvent().observe(this, CreatorObserver(2, this))
        }
    }

    private fun loadCreationData(isRefresh: Boolean) {
        // With no creator type there is nothing to query, so no request is sent.
        if (creatorType.isEmpty()) {
            return
        }
        val cursor = if (isRefresh) "" else nextCursor
        creatorViewModel.listCreation(TAG, creatorType, cursor) { response ->
            this@CreatorFragment.nextCursor = response.next_cursor
            if (response.items.isEmpty()) {
                // An empty page for an empty cursor means the list has no content at all, so the
                // tab is removed; an empty later page leaves the existing cards as they are.
                if (cursor.isEmpty()) {
                    creatorAdapter.clearItems()
                    AppEventBus.instance.postRemoveTab(this@CreatorFragment.sourceTag)
                }
            } else {
                if (isLoadingMore()){
                    cards.addAll(response.items)
                    creatorAdapter.setItems(cards)
                }else{
                    creatorAdapter.clearItems()
                    cards.clear()
                    cards.addAll(response.items)
                    creatorAdapter.setItems(cards)
                }
            }
            if (!response.has_next) {
                showMessage("哎呀，到底了~", false)
            }
            // has_next controls the pager: with false, the end message is shown and no more
            // load-more requests are offered.
            bindLoadMore(rvCreatorList, loadMoreController()) {
                response.has_next
            }
            loadMoreController().setHasMore(response.has_next)
            finishLoading()
        }
    }

    override fun onRefresh() {
        loadCreationData(isRefreshing())
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        creatorAdapter.setOnItemClickListener(CreatorCardClickHandler(this@CreatorFragment))
        bindAdapter(creatorAdapter)

        val recyclerView = rvCreatorList

        val layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = wrapAdapter(creatorAdapter)

        loadMoreController().setLoadMoreEnabled(true)
        loadMoreController().setHasMore(false)

        // Runs on the fragment's lifecycle scope, so the delayed first load is cancelled if the
        // fragment is destroyed before the 200 ms pass.
        lifecycleScope.launch {
            delay(200L)
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.isCustomType(creatorType)) {
            val sp = AppContext.getInstance().stableStorage()
            // The flag is used only once: it is reset after one refresh, so later resumes do not
            // reload unless it is set again.
            if (sp.getBoolean("key_creator_refresh", false)) {
                loadCreationData(true)
                sp.putBoolean("key_creator_refresh", false)
            }
        }
    }

}
