/*
 * Base fragment that turns a list of parameters into a ViewPager2 with one custom tab per
 * parameter, each titled with its param_name. Subclasses store their list with setParamList and
 * then call setupPagerAndTabs from initView, because every lookup there uses requireView and fails
 * before the view exists. Tab text color follows the selection through a listener, and switching
 * tabs hides the soft keyboard.
 */
package com.solvinix.mainapp.aidraw.card

import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.main.R

open class TopViewPagerFragment : BaseFragment() {
    private var paramList: List<ParamsData> = emptyList()

    /**
     * Returns whatever getLayoutRes gives, so subclasses override that method to change the
     * layout.
     */
    override fun provideLayout(): Any? {
        return getLayoutRes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** ----------------> Util Method >--------------------- */


    //region Util

    /**
     * 交给子类实现布局文件
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_top_view_pager
    }

    fun setParamList(paramList: List<ParamsData>) {
        this.paramList = paramList
    }

    fun getParamList(): List<ParamsData> = paramList

    /**
     * 设置 ViewPager 和 TabLayout
     */
    fun setupPagerAndTabs(paramData: List<ParamsData>) {
        // Each call replaces the adapter and attaches a new mediator, so calling it again rebuilds
        // every page for the given list. The list may differ from paramList, because the advanced
        // subclass passes its filtered list.
        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).adapter = TabPagerAdapter(this, paramData)

        // ViewPager2 不接受 0，列表为空时至少为 1
        requireView().findViewById<ViewPager2>(R.id.viewPagerSecond).offscreenPageLimit = paramData.size.coerceAtLeast(1)
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutSecond),
            requireView().findViewById<ViewPager2>(R.id.viewPagerSecond),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val tabView =
                        LayoutInflater.from(getContext()).inflate(R.layout.tab_second_custom_view, null)
                    tabView.findViewById<TextView>(R.id.tvTab).text = paramData[position].param_name
                    // The selection listener is added only after attach and does not see the
                    // initial selection, so tab 0 gets the selected color here.
                    if (position == 0) {
                        tabView.findViewById<TextView>(R.id.tvTab)
                            .setTextColor(
                                AndroidUiUtils.getColorCompat(this@TopViewPagerFragment, R.color.common_blue))
                    }
                    tab.customView = tabView
                }
            }).attach()

        // The default underline is removed, leaving text color as the only mark of selection.
        requireView().findViewById<TabLayout>(R.id.tabLayoutSecond).setSelectedTabIndicator(null)
        // Each call adds another listener to the same TabLayout.
        requireView().findViewById<TabLayout>(R.id.tabLayoutSecond)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(AndroidUiUtils.getColorCompat(this@TopViewPagerFragment, R.color.common_blue))
                    KeyboardUtils.hideSoftInput(requireActivity())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tvTab)?.setTextColor(AndroidUiUtils.getColorCompat(this@TopViewPagerFragment, R.color.font_f22))
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

    }
    //endregion
}
