/*
 * Gives each ParamsData tab its own SecondViewPagerFragment, one page per list entry.
 */
package com.solvinix.mainapp.aidraw.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aidraw.data.ParamsData

class TabPagerAdapter(
    fragment: Fragment,
    tabData: List<ParamsData>
) : FragmentStateAdapter(fragment) {
    private val tabList = tabData
    override fun createFragment(position: Int): Fragment {
        val tabItem = tabList[position]
        return SecondViewPagerFragment().apply {
            arguments = Bundle().apply {
                // The tab's ParamsData travels as a Parcelable argument under the key
                // "SecondViewPager", so the fragment can be rebuilt from its arguments.
                putParcelable("SecondViewPager", tabItem)  // 传递数据
            }
        }
    }
    override fun getItemCount(): Int= tabList.size
}
