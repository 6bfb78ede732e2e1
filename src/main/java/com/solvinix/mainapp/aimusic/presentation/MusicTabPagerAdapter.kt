/*
 * Pager adapter that builds one list fragment per tab entry, in list order. The page count follows
 * tabData's size, so an empty list shows no pages.
 */
package com.solvinix.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData

class MusicTabPagerAdapter(
    fragment: Fragment,
    private val tabData: List<AIMusicTabItemData>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        return AIMusicListFragment.newInstance(tabData[position])
    }
}
