/*
 * Shows every basic parameter as its own tab, with no precondition filtering: the list from
 * ARGS_BASIC is stored and handed straight to the shared pager setup.
 */
package com.solvinix.mainapp.aidraw.card

import android.os.Bundle
import android.view.View
import com.solvinix.mainapp.aidraw.data.ParamsData

/**
 * 基础参数 ViewPager
 */
class BasicParamsViewPagerFragment : TopViewPagerFragment() {

    //region 生命周期
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setParamList(arguments?.getParcelableArrayList<ParamsData>(ARGS_BASIC)?: listOf());
        setupPagerAndTabs(getParamList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    companion object {
        const val ARGS_BASIC = "BasicParamsViewPagerData"

    }
}
