/*
 * Creates a new page fragment for each position: 1 builds AssistantTagFragment, and 0 or any other
 * value builds CreatorTabFragment. This order must match ApplyFragment's tab titles.
 */
package com.solvinix.mainapp.home.presentation.apply

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.assistant.AssistantTagFragment
import com.solvinix.mainapp.home.presentation.creator.CreatorTabFragment

/** ViewPager2 适配器，用于 ApplyFragment 顶部“创作 / 助理”页签。 */
class ApplyPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2 // 共2个Tab
    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> AssistantTagFragment()
        else -> CreatorTabFragment()
    }
}
