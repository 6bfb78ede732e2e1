/*
 * Supplies pager pages: with pageCount 1 every position yields LearningCenterNew2Fragment;
 * otherwise positions 1, 2 and 3 map to the recorded-list, skill and news fragments, and position
 * 0 or any other falls back to LearningCenterNew2Fragment.
 */
package com.solvinix.mainapp.home.presentation.learning

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterRecordedListFragment
import com.solvinix.mainapp.home.presentation.learning.news.AINewsFragment
import com.solvinix.mainapp.home.presentation.learning.skill.AISkillHomeFragment

class LearningPagerAdapter(fragment: Fragment, private val pageCount: Int) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        if (pageCount == 1) {
            return LearningCenterNew2Fragment()
        }
        return when (position) {
            1 -> LearningCenterRecordedListFragment()
            2 -> AISkillHomeFragment()
            3 -> AINewsFragment()
            else -> LearningCenterNew2Fragment()
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the host's title list, so pages and tabs stay equal.
        return pageCount
    }
}
