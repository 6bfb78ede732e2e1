/*
 * Hosts a ViewPager2 of chat lists with a TabLayout, giving one page and one tab per
 * InspirationTabItemData in the InspirationChatData argument list. A missing list gives no tabs.
 * TabLayoutMediator links tabs to pages, ChatTabConfigurator draws each tab and
 * TabSelectedListener reacts to selection.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspirationChatFragment : Hilt_InspirationChatFragment() {
    private var tabItems: List<InspirationTabItemData> = emptyList()

    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        tabItems =
            arguments?.getParcelableArrayList<InspirationTabItemData>("InspirationChatData") ?: emptyList()
        // One tab per sort the square serves.
        val tabList = tabItems

        val tabPager = requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).apply {
            this.adapter = InspirationChatPagerAdapter(this@InspirationChatFragment, tabList)
        }


        // attach() must come after the pager's adapter is set, because the mediator creates its
        // tabs from that adapter's item count.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutSecond),
            tabPager,
            ChatTabConfigurator(this, tabList)
        ).attach()

        requireView().findViewById<TabLayout>(R.id.tabLayoutSecond).apply {
            // Removes the default indicator line under the selected tab.
            setSelectedTabIndicator(null)
            addOnTabSelectedListener(TabSelectedListener(this))
        }
    }
}
