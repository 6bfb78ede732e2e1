/*
 * Shows a vertical list of image URLs read from a cached AILearingImgListData, titles the
 * navigation bar from that data, and sends its back click to FragmentClickListener. The list loads
 * once: auto refresh and pull-to-refresh are turned off, and a coroutine fills the adapter with
 * content_urls after a short delay, then marks the list as having no more items.
 */
package com.solvinix.mainapp.home.presentation.learning.img

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.home.presentation.learning.data.AILearingImgListData
import com.solvinix.mainapp.home.presentation.learning.list.imglist.ImageListAdapter
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AILearningImgListFragment : Hilt_AILearningImgListFragment<Any>() {
    /**
     * Read through CacheBackedProperty under this key; when it is null the title is empty and the
     * list is never filled.
     */
    private val imgData: AILearingImgListData? by CacheBackedProperty("AI_STUDENT_IMG_DETAIL_DATA")

    override fun getLayoutId(): Any {
        return R.layout.fragment_learning_img_list
    }

    private val viewModel: MainViewModel by viewModels()

    private val adapter: ImageListAdapter by lazy {
        ImageListAdapter(requireContext())
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.NbLearningImgList).apply {
            setTitle(imgData?.title ?: "")
            setBackVisibility(0)
            setOnBackClickListener(FragmentClickListener(this@AILearningImgListFragment))
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvLearningImgList)

        setAutoRefresh(false)
        recyclerView.setHasFixedSize(true)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setDataManager(adapter)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView gets the wrapped adapter, while items are still written to the inner
        // adapter.
        recyclerView.adapter = wrapAdapter(adapter)
        loadMoreController().setRefreshEnabled(false)
        loadMoreController().setLoadMoreEnabled(true)

        if (imgData != null) {
            lifecycleScope.launch {
                // The delay runs in lifecycleScope, so if the lifecycle is destroyed within these
                // 200 ms the list is never filled.
                delay(200)
                // Clearing before setting replaces any earlier rows instead of appending to them.
                adapter.clearItems()
                adapter.setItems(imgData!!.content_urls)
                setNoMoreText("哎呀，到底了~", false)
                // With hasMore false, finishLoading ends loading without asking for another page,
                // even though load-more is enabled.
                setHasMore(false)
                finishLoading()
            }
        }
    }
}
