/*
 * Fetches skill tags through LearningViewModel.skillTags and builds a tabbed pager from them. One
 * page and one tab are created for each tag. The adapter is set on the ViewPager2 before
 * TabLayoutMediator.attach, because attach fails if the pager has no adapter yet. When the tag
 * list is empty, neither the pager nor the tabs are set up.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.home.presentation.learning.LearningViewModel
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AISkillHomeFragment : Hilt_AISkillHomeFragment() {
    private val viewModel:LearningViewModel by viewModels()

    override fun getLayoutId(): Any {
        return R.layout.fragment_skill_home
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        viewModel.skillTags{
            if (it.items.isNotEmpty()){
                val pageIndex = DEFAULT_INDEX
                requireView().findViewById<ViewPager2>(R.id.viewPagerSkillHome).apply {
                    adapter = AISkillPagerAdapter(this@AISkillHomeFragment,it.items)
                }

                TabLayoutMediator(
                    requireView().findViewById(R.id.tabLayoutSkillHome),
                    requireView().findViewById(R.id.viewPagerSkillHome),
                    TopTabConfigurator(this@AISkillHomeFragment,it.items)
                ).attach()

                // Adds the selection listener after attach, so the tabs it reacts to already
                // exist.
                requireView().findViewById<TabLayout>(R.id.tabLayoutSkillHome).addOnTabSelectedListener(
                    SkillTabSelectedListener()
                )

                // Passing null removes the TabLayout's selected-tab indicator drawable.
                requireView().findViewById<TabLayout>(R.id.tabLayoutSkillHome).setSelectedTabIndicator(null)
            }
        }

    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
