/*
 * Shows a navigation bar with back enabled above three fixed ranking tabs in a pager.
 * MusicTabPagerAdapter supplies the pages, TabConfigurator builds each tab, and TabColorListener
 * reacts to selection. The tab list is filled locally rather than loaded, so the isNotEmpty check
 * cannot fail right after the three adds.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_music_hot_main.*

/**
 * Hot模块AI音乐栏目切换页面
 */
@AndroidEntryPoint
class AIMusicHotMainFragment : Hilt_AIMusicHotMainFragment() {

    // The same list instance is handed to both the adapter and the tab configurator.
    private val tabItems: MutableList<AIMusicTabItemData> = mutableListOf()

    override fun getLayoutId(): Any = R.layout.fragment_ai_music_hot_main

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // 设置导航
        NbMusicHotMain.apply {
            this.setBackVisible(true)
            this.setBarStyle(0)
            this.setOnBackClickListener(HotMainClickListener(this@AIMusicHotMainFragment))
        }

        // 准备标签数据
        tabItems.apply {
            add(AIMusicTabItemData("now", "现在", true))
            add(AIMusicTabItemData("weekly", "本周", true))
            add(AIMusicTabItemData("monthly", "本月", true))
        }

        // 设置标签页
        if (tabItems.isNotEmpty()) {
            val adapter = MusicTabPagerAdapter(this, tabItems)
            viewPagerAIMusicHotMain.adapter = adapter

            TabLayoutMediator(
                tabLayoutAIMusicHotMain,
                viewPagerAIMusicHotMain,
                TabConfigurator(this, tabItems)
            ).attach()

            tabLayoutAIMusicHotMain.apply {
                // With no indicator drawn, selection is shown only through what TabConfigurator
                // and TabColorListener do to the tabs.
                setSelectedTabIndicator(null)
                addOnTabSelectedListener(TabColorListener(this@AIMusicHotMainFragment))
            }
        }
    }


    /**
     * 销毁视图内资源管理
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
