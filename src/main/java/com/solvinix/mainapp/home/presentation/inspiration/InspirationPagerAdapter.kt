/*
 * Turns one list of items per tab into ViewPager2 pages, choosing a draw page or a chat page from
 * the tab count and position; the page count equals the number of lists.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.base.utils.common.toArrayList
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatFragment
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.home.presentation.inspiration.draw.InspirationDrawFragment

class InspirationPagerAdapter(
    fragment: Fragment,
    private val tabData: List<List<InspirationTabItemData>>
) : FragmentStateAdapter(fragment) {

    /**
     * A single list always becomes a draw page; otherwise position 1 is the draw page and every
     * other position is a chat page that gets its list under the "InspirationChatData" key, so two
     * lists give chat at 0 and draw at 1.
     */
    override fun createFragment(position: Int): Fragment {
        return when {
            (tabData.size == 1) -> {
                InspirationDrawFragment.newInstance(tabData[position])
            }
            (position == 1) -> {
                InspirationDrawFragment.newInstance(tabData[position])
            }
            else -> {
                val list = tabData[position]
                InspirationChatFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            "InspirationChatData",
                            list.toArrayList()
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return tabData.size
    }
}
