/*
 * Sets up the learning home screen: a stored flag picks either a single course tab or four tabs,
 * and the title list drives the pager's page count, the tab texts and whether the tab strip shows.
 * Selection is shown by text changes rather than an indicator, and a page callback toggles the
 * my-class button.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.app.base.AppContext
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrInvisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LearningHomeFragment : Hilt_LearningHomeFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun getLayoutRes() = R.layout.fragment_learning_home

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // 检查是否显示账号登录功能
        val showAccountLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        val tabTitles = if (showAccountLogin) {
            listOf("课程")
        } else {
            listOf("直播课", "录播课", "妙招宝典", "AI日报")
        }
        
        // With one title the strip turns invisible but keeps its space.
        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).visibleOrInvisible(tabTitles.size > 1)

        // Page count equals tabTitles.size, which keeps TabTextConfigurator's tabTitles[position]
        // in range.
        requireView().findViewById<ViewPager2>(R.id.viewPagerTop).adapter = LearningPagerAdapter(this, tabTitles.size)

        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayoutTop),
            requireView().findViewById(R.id.viewPagerTop),
            TabTextConfigurator(this, tabTitles)
        ).attach()

        // Added after attach, so the first tab's initial look comes from TabTextConfigurator's
        // position-0 branch rather than from this listener.
        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).addOnTabSelectedListener(TabSelectionListener())
        // Removes the underline; selection shows only through TabSelectionListener's text size,
        // color and weight.
        requireView().findViewById<TabLayout>(R.id.tabLayoutTop).setSelectedTabIndicator(null)

        requireView().findViewById<ViewPager2>(R.id.viewPagerTop).registerOnPageChangeCallback(
            PageChangeListener(this)
        )

        requireView().findViewById<ImageView>(R.id.ivMyClass).onClick {
            mainNavigator.openMyClassList()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not once in onViewReady.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))

        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)
    }


}
