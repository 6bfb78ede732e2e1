/*
 * Supplies the learning center ViewPager2 pages. pageCount fixes how many pages exist, and each
 * position maps to a fragment type created on request.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.learning.LearningCenterNew2Fragment
import com.solvinix.mainapp.home.presentation.learning.list.classlist.LearningCenterRecordedListFragment
import com.solvinix.mainapp.home.presentation.learning.news.AINewsFragment
import com.solvinix.mainapp.home.presentation.learning.skill.AISkillHomeFragment

/**
 * 学习中心 ViewPager Adapter
 */
class LearningPagerAdapter(
    fragment: Fragment,
    private val pageCount: Int
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // With a single page, only the main learning fragment is shown. Otherwise positions 1–3
        // map to the recorded list, skill home and news, and position 0 or any position above 3
        // falls back to the main fragment. For example, pageCount 5 shows the main fragment at
        // both 0 and 4.
        return if (pageCount == 1) {
            LearningCenterNew2Fragment()
        } else {
            when (position) {
                1 -> LearningCenterRecordedListFragment()
                2 -> AISkillHomeFragment()
                3 -> AINewsFragment()
                else -> LearningCenterNew2Fragment()
            }
        }
    }

    override fun getItemCount(): Int = pageCount
}
