/*
 * Shows one music category as a full-screen list, built on a shared list fragment base. The
 * category comes from the "AIMusicListNewData" argument and supplies both the title and musicTag.
 * Views, musicTag and newApi are all assigned before setUpListView, and the first load is started
 * 300 ms after the view is prepared.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIMusicNewListFragment : Hilt_AIMusicNewListFragment() {
    override fun getLayoutId(): Any = R.layout.fragment_ai_music_list_new

    /**
     * The base setup uses recyclerView, emptyView and backToTopView, so these must be bound from
     * this layout before the super call.
     */
    override fun setUpListView(refreshEnable: Boolean) {
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rvAIMusicListNew)
        emptyView = requireView().findViewById<ContentEmptyView>(R.id.emptyViewAIMusicListNew)
        backToTopView = requireView().findViewById<ImageView>(R.id.ivScrollTopAIMusicListNew)
        super.setUpListView(refreshEnable)
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        //设置导航
        val navNewMusic: AppNavigationBar = requireView().findViewById(R.id.NbMusicList)
        navNewMusic.setShowBack(true)
        navNewMusic.setBgColor(0)
        navNewMusic.setOnBackClickListener(NewListClickListener(this));

        // With no argument, a default AIMusicTabItemData is used, so the title and tag take
        // whatever defaults that class has.
        val tabItemData: AIMusicTabItemData =
            arguments?.getParcelable("AIMusicListNewData") ?: AIMusicTabItemData()
        val tvTitle: TextView = requireView().findViewById(R.id.ivMusicListTitle)
        tvTitle.text = tabItemData.category_name
        // musicTag and newApi must be set before setUpListView and loadData, which run next and
        // can read them.
        musicTag = tabItemData.category_key
        newApi = true
        setUpListView()
        // The first load is a refresh with a loading indicator and runs after a 300 ms delay; it
        // is tied to lifecycleScope, so it is cancelled if the fragment's lifecycle ends first.
        lifecycleScope.launch {
            delay(300)
            loadData(true, true)
        }
        musicViewModel.initBottomWaitTip()
    }
}
