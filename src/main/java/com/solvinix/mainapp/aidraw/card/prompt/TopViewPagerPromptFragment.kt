/*
 * Hosts the second-level tabbed pager of prompt categories. The category list from the arguments
 * feeds both SecondPromptPagerAdapter and SecondTabConfigurator. TabLayoutMediator then links the
 * tabs to the pages, so tab i and page i always describe the same category. A behavior-change
 * event resizes the pager container, which starts at the compact height set at the end of
 * onViewPrepared.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.BaseUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.data.DrawCategoryData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.fragment_top_view_pager.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 描述：fragment_top_view_pager
 */
class TopViewPagerPromptFragment : BaseFragment() {
    /**
     * This stays empty until onViewPrepared. The same list instance goes to both the adapter and
     * the tab configurator, so their positions agree.
     */
    private var categories: List<DrawCategoryData> = emptyList()


    override fun getLayoutId(): Any {
        return R.layout.fragment_top_view_pager
    }


    override fun observeData() {
        // This is key "ai_draw_prompt_select_behavior_change", a separate channel from the
        // "selected" key that the selected-area fragment listens to.
        AIDrawEventBus.instance.create<Int>("ai_draw_prompt_select_behavior_change")
            .observe(this@TopViewPagerPromptFragment) { selectBehaviorType ->
                toggleViewPagerSecondHeight(selectBehaviorType)
            }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // With no arguments the list is empty and the pager has no pages.
        categories = arguments?.getParcelableArrayList("PromptViewPagerData")
            ?: emptyList()

        viewPagerSecond.adapter =
            SecondPromptPagerAdapter(this@TopViewPagerPromptFragment, categories)
        // The adapter must already be set here, because TabLayoutMediator.attach() throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(
            tabLayoutSecond,
            viewPagerSecond,
            SecondTabConfigurator(this, categories)
        ).attach()

        tabLayoutSecond
            //消除默认下划线
            .setSelectedTabIndicator(null)
        tabLayoutSecond
            //添加标签选择监听器
            .addOnTabSelectedListener(PromptTabSelectedListener(this))

        // After a 300 ms delay, the off-screen limit is raised to the page count so every category
        // page stays created, not just the neighbours of the current one.
        lifecycleScope.launch {
            delay(3 * 100L)
            viewPagerSecond.offscreenPageLimit =
                categories.size.coerceAtLeast(1)
        }
        toggleViewPagerSecondHeight(4)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is the reverse of the selected-area fragment: only type 1 fills the parent, and every
     * other type, including 4, gets a density-based height. Example: density 2.75 gives AndroidUiUtils.dp2px(250).
     */
    private fun toggleViewPagerSecondHeight(selectBehaviorType: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (containerViewPagerSecond == null) {
                return@launch
            }
            val height = when (selectBehaviorType) {
                1 -> {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }

                else -> {
                    when {
                        // xxhdpi 及以上
                        BaseUtils.getDisplayMetrics().density >= 3.0f -> AndroidUiUtils.dp2px(220)
                        BaseUtils.getDisplayMetrics().density < 2.5f -> AndroidUiUtils.dp2px(270)
                        // 2.5f <= density < 3.0f
                        else -> AndroidUiUtils.dp2px(250)
                    }
                }
            }
            val layoutParams =
                containerViewPagerSecond.layoutParams
            layoutParams.height = height
            // The params are reassigned so the container requests a new layout with the new
            // height.
            containerViewPagerSecond.layoutParams =
                layoutParams
        }
    }

}
