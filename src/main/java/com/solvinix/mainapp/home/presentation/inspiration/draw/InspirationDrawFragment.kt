/*
 * Shows a tab strip and a ViewPager2 for inspiration draw categories, built from a parcelable list
 * passed in through newInstance. onViewPrepared reads the list back from the arguments and hands
 * it to the pager adapter and tab configurator, one page and one tab per sort. TabLayoutMediator
 * links the tabs to the pages, the selection indicator is removed, and a selection listener
 * holding this fragment is added.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.common.toArrayList
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.inspiration.chat.TabSelectedListener
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationDrawFragment : Hilt_InspirationDrawFragment() {
    private var tabItems: List<InspirationTabItemData> = listOf()

    companion object {
        // The list is stored under the same key that onViewPrepared reads back.
        fun newInstance(data: List<InspirationTabItemData>) =
            InspirationDrawFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("InspirationDrawData", data.toArrayList())
                }
            }
    }

    override fun getLayoutId() = R.layout.fragment_inspriation_draw

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        this.tabItems = arguments?.getParcelableArrayList("InspirationDrawData") ?: listOf()
        // One tab per sort the square serves.
        val tabsWithKeyJapan = tabItems
        // Setup ViewPager2 with the adapter
        val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerSecond)
        viewPager2.adapter = InspirationTabPagerAdapter(this, tabsWithKeyJapan)

        // Setup TabLayout and connect it with ViewPager2
        val tabLayoutSecond = requireView().findViewById<TabLayout>(R.id.tabLayoutSecond)
        // The pager adapter must be set before attach(), which builds one tab for each adapter
        // page.
        TabLayoutMediator(tabLayoutSecond, viewPager2, InspirationTabConfigurator(this, tabsWithKeyJapan)).attach()
        tabLayoutSecond.setSelectedTabIndicator(null) // remove indicator 下划线
        tabLayoutSecond.addOnTabSelectedListener(TabSelectedListener(tabLayoutSecond))
    }
}
