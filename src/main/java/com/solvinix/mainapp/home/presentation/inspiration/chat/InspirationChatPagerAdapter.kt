/*
 * Feeds a ViewPager2 with one InspirationChatListFragment per tab. Each fragment receives its
 * tab's data as a Parcelable argument.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData

class InspirationChatPagerAdapter(
    fragment: Fragment,
    private val tabData: List<InspirationTabItemData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabData.size

    override fun createFragment(position: Int): Fragment {
        val tagData = tabData[position]
        val fragment = InspirationChatListFragment()
        val args = Bundle()
        // This key must match what the list fragment reads from its arguments.
        args.putParcelable("InspirationChatListData", tagData)
        fragment.arguments = args

        return fragment
    }


}
