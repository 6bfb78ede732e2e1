/*
 * Supplies a pager with a single page, a new PromptSelectedViewPagerFragment.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *  viewPager2 的适配器
 */
class PromptSelectedPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // With one page, position 0 is the only value createFragment receives.
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return PromptSelectedViewPagerFragment()
    }
}
