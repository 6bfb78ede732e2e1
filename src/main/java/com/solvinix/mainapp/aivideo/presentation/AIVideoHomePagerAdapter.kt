/*
 * Supplies one fragment per tab entry to a ViewPager2, and the page count equals the size of
 * tabData. Position 1 gets an AIVideoMyListFragment carrying that tab's videoBundleData under the
 * ai_video_data key. Every other position gets a new AIVideoDiscoverFragment. With fewer than two
 * tabs, the list fragment is never created.
 */
package com.solvinix.mainapp.aivideo.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aivideo.data.AIVideoTabItemData
import com.solvinix.mainapp.aivideo.presentation.list.AIVideoDiscoverFragment

class AIVideoHomePagerAdapter(
    fragment: Fragment,
    private val tabData: List<AIVideoTabItemData>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 1) {
            AIVideoMyListFragment().apply {
                arguments = bundleOf("ai_video_data" to tabData[position].videoBundleData)
            }
        } else {
            AIVideoDiscoverFragment()
        }
    }

}
