/*
 * Builds the advanced-settings tabs, showing only those parameters whose preconditions match the
 * items currently chosen for the basic parameters they depend on. Initial choices come from the
 * default items in the arguments. Later choices arrive as PreconditionData events posted by
 * OperateButtonListener, which update defaultItemSelections, run the filter again and rebuild the
 * pager.
 */
package com.solvinix.mainapp.aidraw.card

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.aidraw.data.PreconditionData
import com.solvinix.mainapp.main.R

/**
 * 进阶设置 ViewPager
 */
class AdvancedViewPagerFragment : TopViewPagerFragment() {
    /**
     * Maps a basic parameter id to its selected item id; seeded from default items and overwritten
     * by change events.
     */
    private val defaultItemSelections = ArrayMap<Int, Int>()
    private val dependentParams: MutableList<ParamsData> = mutableListOf()
    private var dependOnBasicParams: List<ParamsData> = mutableListOf()

    //region 生命周期
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setParamList(arguments?.getParcelableArrayList<ParamsData>(ARGS_ADVANCED)?: listOf());

        dependOnBasicParams = arguments?.getParcelableArrayList<ParamsData>(ARGS_ADVANCED_DEPEND_ON)?: listOf()
        // If several items of one parameter are marked default, the last one in the list wins.
        dependOnBasicParams.forEach { paramsData ->
            // 遍历细则
            paramsData.items?.let { items ->
                items.forEach { itemData ->
                    if (itemData.default) {
                        // 收集默认子项
                        defaultItemSelections[paramsData.id] = itemData.id
                    }
                }
            }
        }

        // Filtering must run after the map is seeded, otherwise every parameter with a
        // precondition would be left out.
        filterDependentParams()
        setupPagerAndTabs(dependentParams)
    }

    override fun provideLayout(): Any? {
        return R.layout.fragment_top_view_pager
    }

    override fun subscribeEvents() {
        // The event carries the new selection for one basic parameter, and the whole pager is
        // rebuilt from the newly filtered list each time.
        AIDrawEventBus.instance.liveData<PreconditionData>("receiver_ai_draw_params_depend_on_change").observe(this) {
            defaultItemSelections[it.param_id] = it.item_id
            filterDependentParams()
            setupPagerAndTabs(dependentParams)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_top_view_pager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion


    /** ----------------> Util Method >--------------------- */


    //region Util Method
    /**
     * 过滤依赖的参数
     */
    private fun filterDependentParams() {
        dependentParams.clear()
        getParamList().forEach { paramsData ->
            //过滤出没有依赖的参数或依赖基础参数的参数
            val precondition = paramsData.precondition
            if (precondition.isNullOrEmpty()) {
                dependentParams.add(paramsData)
            } else {
                //过滤出依赖项对应选中值时显示
                if (precondition.any { p ->
                    val defaultItemId = defaultItemSelections[p.param_id]
                    // Example: a precondition (param_id 5, item_id 2) with selection 5→2 keeps the
                    // parameter; once the selection becomes 5→3 it is left out on the next
                    // rebuild. The parameter is added once if any precondition entry matches.
                    p.item_id == defaultItemId
                }) {
                    dependentParams.add(paramsData)
                }
            }
        }
    }

    companion object {
        const val ARGS_ADVANCED = "AdvancedViewPagerData"
        const val ARGS_ADVANCED_DEPEND_ON = "ADVANCEDViewPagerDependOnBasicParams"

    }
    //endregion


}
