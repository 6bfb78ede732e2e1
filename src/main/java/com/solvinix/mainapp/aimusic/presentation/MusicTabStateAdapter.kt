/*
 * Builds the list fragment for the AIMusicTabItemData at the same index. The page count is
 * tabData's size, and FragmentStateAdapter creates pages on demand.
 */
package com.solvinix.mainapp.aimusic.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData

class MusicTabStateAdapter(fragment: Fragment, private val tabData: List<AIMusicTabItemData>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        return AIMusicListFragment.newInstance(tabData[position])
    }
}
