/*
 * Builds a tabbed pager from the tag list the view model returns and keeps tab text colors in step
 * with selection. setupTabs stores the first two category keys in AIMusicTabKeys, attaches a
 * MusicTabStateAdapter through TabLayoutMediator and picks the start page from the argument, while
 * observeData returns to the first page on each AIMusicLiveBus create event.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.PropertyDelegates
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicTabItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_music.*

/**
 * AI音乐栏目切换页面
 */
@AndroidEntryPoint
class AIMusicFragment : Hilt_AIMusicFragment() {

    // Only isMyMusic is read, to decide whether setupTabs starts on the first or the second page.
    private val fromData: AIMusicBundleData by PropertyDelegates.fragmentArgument("ai_music_data")

    private val viewModel: AIMusicViewModel by viewModels()

    override fun getLayoutId(): Any = R.layout.fragment_ai_music

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        viewModel.listMusicAllTag {
            setupTabs(it.music)
        }
    }

    override fun observeData() {
        // Jumps without animation; the safe call skips the jump when the pager view is gone.
        AIMusicLiveBus.observeCreate().observe(this) {
            //切换选中“我的”tab
            viewPagerAIMusic?.setCurrentItem(0, false)
        }
    }

    fun setupTabs(tabData: List<AIMusicTabItemData>) {

        // With an empty list the pager gets no adapter and no tabs are built.
        if (tabData.isEmpty()) return

        // A one-entry list makes tabData[1] throw before setMineTab runs, so neither key is
        // stored; the error is logged and tab setup still continues.
        try {
            AIMusicTabKeys.mostNewTab = tabData[1].category_key
            AIMusicTabKeys.mineTab = tabData[0].category_key
        } catch (e: Exception) {
            Logger.e("error: $e")
        }

        val adapter = MusicTabStateAdapter(this, tabData)
        viewPagerAIMusic.adapter = adapter

        TabLayoutMediator(tabLayoutAIMusic, viewPagerAIMusic) { tab, position ->
            val view = LayoutInflater.from(context).inflate(R.layout.tab_second_custom_view_inspiration, null)
            //音乐内页tab
            val tvTab = view.findViewById<TextView>(R.id.tvTab)
            tvTab.text = tabData[position].category_name

            // Position 0 is the page selected when the mediator attaches, before the listener
            // below exists, so its blue color has to be set here.
            if (position == 0) {
                tvTab.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.common_blue))
            }
            tab.customView = view
        }.attach()
        viewPagerAIMusic.offscreenPageLimit = 3
        tabLayoutAIMusic.setSelectedTabIndicator(null)

        tabLayoutAIMusic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
                tvTab?.setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicFragment, R.color.common_blue))

                // 隐藏软键盘
                KeyboardUtils.hideSoftInput(requireActivity())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvTab = tab.customView?.findViewById<TextView>(R.id.tvTab)
                tvTab?.setTextColor(AndroidUiUtils.getColorCompat(this@AIMusicFragment, R.color.font_f27))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Runs after the listener is added, so moving to page 1 recolors both tabs through
        // onTabSelected and onTabUnselected.
        if (!fromData.isMyMusic) {
            viewPagerAIMusic?.setCurrentItem(1, false)
        }

    }

    /**
     * 销毁视图内资源管理
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
