/*
 * Shows one category's AI music list, taking its category from the parcelable argument that
 * newInstance stores. The key and new-API flag are handed to the base list logic before the first
 * load starts.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_music_list.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI音乐列表显示界面
 */
@AndroidEntryPoint
class AIMusicListFragment : Hilt_AIMusicListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: AIMusicTabItemData): AIMusicListFragment {
            return AIMusicListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("AIMusicListData", data)
                }
            }
        }
    }

    override fun getLayoutId(): Any = R.layout.fragment_ai_music_list

    override fun setUpListView(refreshEnable: Boolean) {

        recyclerView = rvAIMusicList
        emptyView = emptyViewAIMusicList
        backToTopView = ivScrollTopAIMusicList

        super.setUpListView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // Without the argument a default AIMusicTabItemData is used, so the list still loads with
        // its default key and flag.
        val musicData = arguments?.getParcelable<AIMusicTabItemData>("AIMusicListData") ?: AIMusicTabItemData()

        // Set before setUpListView and loadData so that the first request already uses this
        // category and API choice.
        musicTag = musicData.category_key
        // update value to whether is new api
        newApi = musicData.is_new_api

        setUpListView()

        // 新接口延迟300ms后再加载
        if (newApi) {
            // Launched in the fragment's lifecycleScope, so the load is cancelled if the fragment
            // is destroyed before 300 ms pass.
            lifecycleScope.launch {
                delay(300)
                loadData(true, true)
            }

        } else {
            loadData(true, true)
        }
        // Runs immediately in both branches, so on the new API it comes before the delayed first
        // load.
        musicViewModel.initBottomWaitTip()

        emptyViewAIMusicList.setEmptyText("开始创作你的第一首歌曲吧")
    }


    /**
     * 销毁视图内资源管理
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
