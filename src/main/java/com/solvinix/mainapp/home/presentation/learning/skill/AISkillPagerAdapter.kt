/*
 * Backs a ViewPager2 with one page per SkillTagData entry, each page a new AISkillListFragment
 * that receives that tab's category_key as its argument, so every tab loads its own list.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solvinix.mainapp.home.presentation.learning.data.SkillTagData

class AISkillPagerAdapter(
    fragment: Fragment,
    private val topLevelTabs: List<SkillTagData>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return topLevelTabs.size
    }

    override fun createFragment(position: Int): Fragment {

        val categoryKey = topLevelTabs[position].category_key

        return AISkillListFragment().apply {
            // The key must match the argument name the list fragment reads, or categoryKey cannot
            // be read there.
            arguments = bundleOf(
                "AI_SKILL_LIST_DATA_TAG" to categoryKey // 不同Tab的key
            )
        }
    }


}
