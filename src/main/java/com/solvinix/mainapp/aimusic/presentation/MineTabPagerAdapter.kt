/*
 * Pager adapter with exactly one page, a list fragment for the "mine" category. createFragment
 * ignores position because the item count is always 1.
 */
package com.solvinix.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData

class MineTabPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return AIMusicListFragment.newInstance(AIMusicTabItemData("mine", "我的歌曲"))
    }
}
