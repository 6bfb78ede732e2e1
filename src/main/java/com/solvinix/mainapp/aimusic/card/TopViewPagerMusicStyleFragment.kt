/*
 * First-level style page that shows its subcategories as a nested tab strip over a second
 * ViewPager2 fed by MusicSubStylePagerAdapter. SubStyleTabConfigurator styles the tabs, and
 * MusicStyleTabSelectedListener receives selection changes. After a short delay, the preload limit
 * is raised so every subcategory page stays created.
 */
package com.solvinix.mainapp.aimusic.card

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aimusic.data.AIMusicStyleSubListData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopViewPagerMusicStyleFragment : BaseFragment() {


    private var styleDataList: List<AIMusicStyleSubListData> = emptyList()


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        arguments?.let {
            // Missing arguments or a missing list leave the empty list, and the pager and tabs are
            // still set up.
            styleDataList = it.getParcelableArrayList<AIMusicStyleSubListData>("MusicStyleViewPagerData") ?: emptyList()
        }
        val viewpager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerMusicStyleSecond)

        val secondAdapter = MusicSubStylePagerAdapter(
            this,
            styleDataList)
        // Set before the mediator below, since TabLayoutMediator.attach() needs the pager to have
        // an adapter.
        viewpager2.adapter = secondAdapter

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutMusicStyleSecond)

        //设置子tab的样式
        TabLayoutMediator(tabLayout,
            viewpager2, SubStyleTabConfigurator(this@TopViewPagerMusicStyleFragment, styleDataList)).attach()
        //去掉选中指示器
        tabLayout.setSelectedTabIndicator(null)

        //子tab的添加监听
        tabLayout.addOnTabSelectedListener(MusicStyleTabSelectedListener(this@TopViewPagerMusicStyleFragment))

        //延迟后设置预加载页数
        lifecycleScope.launch {
            // Runs on the fragment's lifecycleScope, so it stops if the fragment is destroyed
            // before the delay ends.
            delay(300)
            val viewpager = requireView().findViewById<ViewPager2>(R.id.viewPagerMusicStyleSecond)
            // For example, three subcategories give a limit of 3, keeping all their pages created.
            if (styleDataList.isNotEmpty()) viewpager.offscreenPageLimit = styleDataList.size
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_music_style_top_view_pager
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
