/*
 * Renders one parameter page and picks the card to show from params.item_type: 0–99 uses the
 * regular button area, 100 uses a button area that may fill a nested regular section, 200 a text
 * input and 300 a number input. The cards already exist in the layout and are only shown or hidden
 * here. Each branch catches and logs exceptions, so a failing parameter leaves its card unbound
 * instead of crashing. Behavior-change bus events go to whichever input card is visible, but only
 * while the page is resumed, which onResume and onPause track.
 */
package com.solvinix.mainapp.aidraw.card

import android.os.Bundle
import android.view.View
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.findIndex
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.card.input.AIDrawInputNumCard
import com.solvinix.mainapp.aidraw.card.input.AIDrawInputTextCard
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.main.R
import logging.core.Logger

/**
 * 二级页面 ViewPager
 */
class SecondViewPagerFragment : BaseFragment() {
    //region 生命周期
    override fun provideLayout(): Any? {
        return R.layout.fragment_second_view_pager
    }


    /**
     * 绑定数据和视图
     */
    internal fun showRegularCard(params: ParamsData){
        // The 100 branch also calls this, with parameters built from the default item, so it
        // checks item_type itself and hides the card for values of 100 or more.
        try {
            view?.findViewById<AIDrawOperateBntArea>(R.id.cardRegular)?.let {
                if (params.item_type < 100) {
                    ViewUtils.show(it)
                    it.setTitles(params.items_title, params.param_desc)
                    it.setClickListener(OperateButtonListener(it, this, params))
                    it.bindData(CardDataFactory.buildContent(params))
                } else {
                    ViewUtils.hide(it)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Missing arguments fall back to an empty ParamsData; an item_type outside the handled
        // values shows no card.
        val params = arguments?.getParcelable<ParamsData>(ARGS_PARAMS) ?: ParamsData()

        when (params.item_type) {
            in 0..99 -> {
                showRegularCard(params)
            }

            100 -> {
                try {
                    this.view?.findViewById<AIDrawNoRegularBntArea>(R.id.cardNoRegular)?.let {
                        if (params.item_type == 100) {
                            ViewUtils.show(it)
                            // Finds the item used for the first binding. Example: items [a,
                            // b(default)] give index 1; a negative result from findIndex falls
                            // back to 0, and null items also give 0.
                            val defaultItemId = params.items?.findIndex { it.default } ?: 0

                            val defaultItem = if (defaultItemId < 0) 0 else defaultItemId
                            val defaultData = params.items?.get(defaultItem);
                            // Whether the default item has sub-items decides if the nested regular
                            // card is filled, and the listener is given the same flag.
                            val hasExtraSection = defaultData?.items?.isNotEmpty() ?: false

                            it.setTitles(params.items_title, params.param_desc)
                            it.setClickListener(
                                AreaButtonClickListener(
                                    it, hasExtraSection, this, params
                                )
                            )
                            // Only the first button of the built content is bound to this area.
                            it.bindData(CardDataFactory.buildContent(params).buttons[0])
                            if (hasExtraSection) {
                                // The default item's data is turned into a ParamsData built with
                                // the parent id, then shown through the regular-card path.
                                params.items?.get(defaultItem)?.let {data->
                                    showRegularCard(CardDataFactory.buildParams(data, params.id))
                                }
                            }
                        } else {
                            ViewUtils.hide(it)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }

            //输入框-文本
            200 -> {
                try {
                    this.view?.findViewById<AIDrawInputTextCard>(R.id.cardInputText)?.let {
                        if(params.item_type == 200){
                            ViewUtils.show(it)
                            // The input card receives the raw parameter rather than built content.
                            it.bindData(params)
                        }else{
                            ViewUtils.hide(it)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }

            300 -> {
                try {
                    this.view?.findViewById<AIDrawInputNumCard>(R.id.cardInputNum)?.let {
                        if(params.item_type == 300){
                            ViewUtils.show(it)
                            it.bindData(params)
                        }else{
                            ViewUtils.hide(it)
                        }

                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
    }

    /**
     * 页面是否处于 resumed 状态
     */
    private var resumed = false
    /**
     * The same rules apply to both input cards; a card that is hidden, or on a page that is not
     * resumed, ignores the event.
     */
    override fun subscribeEvents() {
        // 监听 bus 事件
        AIDrawEventBus.instance.liveData<Int?>("receiver_ai_draw_behavior_change").observe(this) {

            view?.findViewById<AIDrawInputTextCard>(R.id.cardInputText)?.let { card ->
                val baseNumTabId = 3
                if (ViewUtils.isVisible(card) && isPageResumed()) {
                    // Example: value 3 while this fragment is visible resets the card; value 1, or
                    // 3 while not visible, calls updateBehavior(true); any other value calls
                    // updateBehavior(false).
                    if (it == baseNumTabId && isVisible()) {
                        card.resetBehavior()
                    } else {
                        card.updateBehavior(it == 1 || it == baseNumTabId)
                    }
                }
            }

            view?.findViewById<AIDrawInputNumCard>(R.id.cardInputNum)?.let { card ->
                val baseNumTabId = 3
                if (ViewUtils.isVisible(card) && isPageResumed()) {
                    if (it == baseNumTabId && isVisible()) {
                        card.resetBehavior()
                    } else {
                        card.updateBehavior(it == 1 || it == baseNumTabId)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun isPageResumed(): Boolean {
        return resumed
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
    //endregion

    companion object {
        const val ARGS_PARAMS = "SecondViewPager"
    }
}
