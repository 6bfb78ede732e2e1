package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawListFragment : Hilt_InspirationDrawListFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_draw_list

    override fun initRecyclerView(refreshEnable: Boolean) {
        setRecyclerView(requireView().findViewById(R.id.rvInspirationDrawList))
        setEmptyView(requireView().findViewById(R.id.emptyViewInspirationDrawList))
        setBackToTopView(requireView().findViewById(R.id.ivScrollTop))
        // The three views are assigned before delegating, so super.initRecyclerView already sees these
        // fields.
        super.initRecyclerView(refreshEnable)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        val data: InspirationTabItemData =
            arguments?.getParcelable<InspirationTabItemData>("InspirationDrawListData") ?: InspirationTabItemData()
        // The key comes from the "InspirationDrawListData" argument that
        // InspirationTabPagerAdapter sets. With no argument, a default InspirationTabItemData is
        // used instead.
        setSortKey(data.category_key)
        // The sort key is set before initRecyclerView and loadData, so the first load runs with this tab's
        // category.
        initRecyclerView(true)
        loadData(true)
    }
}
