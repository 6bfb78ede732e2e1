package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawListFragment : Hilt_InspirationDrawListFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_draw_list

    override fun initViews(refreshEnable: Boolean) {
        mRecyclerView = requireView().findViewById(R.id.rvInspirationDrawList)
        emptyView = requireView().findViewById(R.id.emptyViewInspirationDrawList)
        ivScrollTop = requireView().findViewById(R.id.ivScrollTop)
        // The three views are assigned before delegating, so super.initViews already sees these
        // fields.
        super.initViews(refreshEnable)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        val data: InspirationTabItemData =
            arguments?.getParcelable<InspirationTabItemData>("InspirationDrawListData") ?: InspirationTabItemData()
        // The key comes from the "InspirationDrawListData" argument that
        // InspirationTabPagerAdapter sets. With no argument, a default InspirationTabItemData is
        // used instead.
        mCategoryKey = data.category_key
        // mCategoryKey is set before initViews and getData, so the first load runs with this tab's
        // category.
        initViews(true)
        getData(true)
    }
}
