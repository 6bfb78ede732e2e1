/*
 * Builds one pager page per category in tabData. Each page is a SecondViewPagerPromptFragment
 * whose arguments carry that category under the key SecondViewPagerPrompt.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solvinix.mainapp.aidraw.data.DrawCategoryData

/**
 *  viewPager2 的适配器
 */
class SecondPromptPagerAdapter(
    fragment: Fragment,
    private val tabData: List<DrawCategoryData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // The page count follows the list size, so an empty list gives no pages.
        return this.tabData.size
    }

    override fun createFragment(position: Int): Fragment {
        val currData = tabData[position]
        return SecondViewPagerPromptFragment().apply {
            arguments = Bundle().apply { putParcelable("SecondViewPagerPrompt", currData) }
        }
    }
}
