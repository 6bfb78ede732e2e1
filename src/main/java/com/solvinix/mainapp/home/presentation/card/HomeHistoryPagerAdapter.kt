/*
 * ViewPager2 adapter, hosted by the given fragment, with two pages: chat history at position 0 and
 * drawing history at position 1.
 */
package com.solvinix.mainapp.home.presentation.card

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragment

/**
 * 首页切换 聊天 绘图
 */
class HomeHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..1 falls back to chat history, although with a count of 2
        // ViewPager2 never asks for one.
        return when (position) {
            0 -> AIChatHistoryFragment()
            1 -> AIDrawHistoryListFragment()
            else -> AIChatHistoryFragment()
        }
    }

}
