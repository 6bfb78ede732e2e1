/*
 * Shows the discover list by pointing the base fragment's list logic at the rvVideoNorList view in
 * its own layout, then starts a refresh load 300 ms after the view is ready.
 */
package com.solvinix.mainapp.aivideo.presentation.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIVideoDiscoverFragment : Hilt_AIVideoDiscoverFragment() {

    override fun setupRecyclerView() {
        // This must be set before super.setupRecyclerView(), because the base setup skips every
        // step while recyclerView is null.
        recyclerView = view?.findViewById(R.id.rvVideoNorList)
        super.setupRecyclerView()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupRecyclerView()
        // 延迟 300ms 后刷新列表
        lifecycleScope.launch {
            delay(300)
            onLoadData(true)
        }
    }

    override fun getLayoutId(): Any {
        // 直接返回布局资源 ID
        return R.layout.fragment_ai_video_nor_list
    }
}
