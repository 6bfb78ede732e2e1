/*
 * Shows DrawAllPromptData as a ViewPager2 with a linked TabLayout. setFragment must be called
 * before bindData, because the pager adapter is built from the host fragment and the bind does
 * nothing without one. Each bind detaches the old tab mediator, builds a new adapter and mediator,
 * and then, on the fragment's lifecycle scope, raises the offscreen page limit and hides the
 * loading overlay.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.views.gone
import com.app.base.card.BaseCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aidraw.data.DrawAllPromptData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIDrawPromptCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var pagerAdapter: TopPromptPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    init {
        inflate(context, R.layout.card_prompt, this)
    }

    private var fragment: Fragment? = null
    fun setFragment(fragment: Fragment): AIDrawPromptCard {
        this.fragment = fragment
        return this
    }

    override fun bindData(sectionData: Any) {
        super.bindData(sectionData)
        if (sectionData is DrawAllPromptData) {
            // Without a fragment set, the bind stops here and the loading view stays visible.
            val fragment = fragment ?: return

            // The adapter is built on every bind, so the pages follow the current items list.
            tabMediator?.detach()
            pagerAdapter = TopPromptPagerAdapter(fragment, sectionData.items)

            findViewById<ViewPager2>(R.id.viewPagerTop).adapter = pagerAdapter

            // Attaching the mediator links tab selection to the pager position, and
            // CategoryTabConfigurator is given this card and the data for each tab.
            tabMediator = TabLayoutMediator(
                findViewById(R.id.tabLayoutTop),
                findViewById<ViewPager2>(R.id.viewPagerTop),
                CategoryTabConfigurator(this, sectionData)
            ).also { it.attach() }
            findViewById<TabLayout>(R.id.tabLayoutTop).setSelectedTabIndicator(null)

            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the delays finish.
            fragment.lifecycleScope.launch {
                // 延迟预加载所有页面,随后隐藏加载视图
                delay(300)
                // Setting the limit to the item count keeps pages created: with 6 items, up to 6
                // pages on each side of the current one stay alive, so switching tabs does not
                // rebuild them.
                findViewById<ViewPager2>(R.id.viewPagerTop).offscreenPageLimit =
                    sectionData.items.size

                delay(50)
                findViewById<FrameLayout>(R.id.loadingPrompt).gone()
            }
        }
    }
}
