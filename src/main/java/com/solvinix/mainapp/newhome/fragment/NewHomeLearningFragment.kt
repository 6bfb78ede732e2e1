/*
 * Builds the learning page of the new home screen. A stored flag picks either one tab or four, and
 * the top ViewPager gets an adapter sized to that list. A TabLayoutMediator links the pager to the
 * tab strip, and a listener styles the selected tab. Each resume sets a transparent status bar
 * with light-mode icons.
 */
package com.solvinix.mainapp.newhome.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_learning_home.*

/**
 * Description : 新首页-学习页
 */
@AndroidEntryPoint
class NewHomeLearningFragment : Hilt_NewHomeLearningFragment() {

    override fun getLayoutId(): Any = R.layout.fragment_learning_home
    
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // When the stored show_account_login flag is true, only one tab is built, and the tab
        // strip is hidden because visibleOrGone shows it only for more than one tab.
        val isLearningOnly = AppContext.getApp().stableStorage().getBoolean("show_account_login", false)
        val tabs = if (isLearningOnly) {
            listOf("课程")
        } else {
            listOf("直播课", "录播课", "妙招宝典", "AI日报")
        }

        // Configure Tabs
        tabLayoutTop.visibleOrGone(tabs.size > 1)
        // The adapter receives only the count, so its page order must match the titles that
        // LearningTabConfigurator takes from the same list.
        viewPagerTop.adapter = LearningPagerAdapter(this, tabs.size)
        TabLayoutMediator(tabLayoutTop, viewPagerTop,
            LearningTabConfigurator(this, tabs)
        ).attach()
        tabLayoutTop.addOnTabSelectedListener(TabSelectionStyler())
        
        // Remove default indicator
        tabLayoutTop.setSelectedTabIndicator(null)

        ivMyClass.onClick { mainNavigator.openMyClassList() }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)
    }
}
