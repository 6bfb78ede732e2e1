/*
 * Serves ViewPager2 one new InspirationDrawListFragment per tab item, handing that item over as a
 * Parcelable argument.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData

class InspirationTabPagerAdapter(
    fragment: Fragment,
    private val tabItems: List<InspirationTabItemData>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabItems.size

    override fun createFragment(position: Int): Fragment {
        val channelData = tabItems[position]
        val fragment = InspirationDrawListFragment()

        val args = Bundle()
        // This key must match the one InspirationDrawListFragment reads in onViewReady, where a
        // missing value falls back to an empty InspirationTabItemData.
        args.putParcelable("InspirationDrawListData", channelData)
        fragment.arguments = args

        return fragment
    }
}
